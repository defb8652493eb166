/*
 * Gson target for the points table; a missing entries key leaves the list null.
 */
package app.cricket.score.model.response;

import java.util.ArrayList;

/**
 * The points table of one series, a row per team.
 */
public class PointsTableResponse {
    public ArrayList<PointsTableEntry> entries;

    public ArrayList<PointsTableEntry> getEntries() {
        return entries;
    }

    public static class PointsTableEntry {
        public String team;
        /**
         * These ints stay 0 when a key is missing, which shows as 0 in the row rather than
         * failing.
         */
        public int played;
        public int won;
        public int lost;
        public int points;

        public String getTeam() {
            return team;
        }

        public int getPlayed() {
            return played;
        }

        public int getWon() {
            return won;
        }

        public int getLost() {
            return lost;
        }

        public int getPoints() {
            return points;
        }
    }
}
