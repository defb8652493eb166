/*
 * Gson target for one match; a missing key leaves its field null.
 */
package app.cricket.score.model.response;

/**
 * One match of a series.
 */
public class UpcomingMatch {
    public String title;
    public String startTime;

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }
}
