/*
 * A plain holder for one home-data entry, filled field by field, for example by Gson from stored
 * JSON; each getter returns its field as is, null when unset.
 */
package app.cricket.score.prediction.model;

/**
 * One match or feed entry of the home data.
 */
public class FeedItem {
    public String id;
    public String title;
    public String startTime;
    public String activeFlag;
    public String key;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public String getKey() {
        return key;
    }
}
