package app.cricket.score.model;

import java.util.ArrayList;

/**
 * The teams of a series or of a match.
 */
public class TeamResponse {
    public ArrayList<TeamItem> teams;

    public ArrayList<TeamItem> getTeams() {
        return teams;
    }

    public static class TeamItem {
        public String name;

        public String getName() {
            return name;
        }
    }
}
