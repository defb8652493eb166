/*
 * Gson target for the match stats request: it fills fields by their JSON names, so a renamed field
 * stops being filled. A field missing from the reply stays null or false.
 */
package app.cricket.score.model;

import java.util.ArrayList;

/**
 * The stats pages of one match: a title and up to three web tabs.
 */
public class MatchDetailResponse {
    /**
     * Stays false when the reply has no success key.
     */
    public boolean success;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    public ArrayList<MatchDetailItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MatchDetailItem> getData() {
        return data;
    }

    /**
     * Each tab is a title and URL pair with the same number; a tab's two fields are read
     * separately.
     */
    public static class MatchDetailItem {
        public String title;
        public String tab1Title;
        public String tab1Url;
        public String tab2Title;
        public String tab2Url;
        public String tab3Title;
        public String tab3Url;

        public String getTitle() {
            return title;
        }

        public String getTab1Title() {
            return tab1Title;
        }

        public String getTab1Url() {
            return tab1Url;
        }

        public String getTab2Title() {
            return tab2Title;
        }

        public String getTab2Url() {
            return tab2Url;
        }

        public String getTab3Title() {
            return tab3Title;
        }

        public String getTab3Url() {
            return tab3Url;
        }
    }
}
