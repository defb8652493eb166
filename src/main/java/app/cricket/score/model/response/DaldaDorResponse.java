package app.cricket.score.model.response;

import java.util.ArrayList;

/**
 * The playing XI of one match: every player with the side ("Team A" or the other) and role.
 */
public class DaldaDorResponse {
    public boolean success;
    public ArrayList<PlayerEntry> players;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PlayerEntry> getPlayers() {
        return players;
    }

    public static class PlayerEntry {
        public String team;
        public String name;
        public String role;

        public String getTeam() {
            return team;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }
    }
}
