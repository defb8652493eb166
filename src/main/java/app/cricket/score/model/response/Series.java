package app.cricket.score.model.response;

/**
 * One series of the series list.
 */
public class Series {
    public String seriesId;
    public String seriesTitle;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }
}
