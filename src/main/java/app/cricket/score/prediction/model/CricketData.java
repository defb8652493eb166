/*
 * Gson target for both the home reply and the match reply. A field that a reply does not carry
 * stays null, so callers check each list and string before using it. InterstitialLoader also
 * writes this object to JSON under "HomeData" and reads it back, so renaming a field changes its
 * stored key and stops older saved data from filling it.
 */
package app.cricket.score.prediction.model;

import java.util.ArrayList;

import app.cricket.score.model.TeamResponse;

/**
 * The home data, and the data of one match: both come from the API in this shape.
 */
public class CricketData {
    /**
     * Five match lists share the FeedItem type; each is null when the reply leaves it out.
     */
    public ArrayList<FeedItem> items;
    public ArrayList<FeedItem> homeMatches;
    public ArrayList<FeedItem> cricketMatches;
    public ArrayList<FeedItem> seriesMatches;
    public ArrayList<FeedItem> listMatches;
    /**
     * A single item, not a list, and null when absent.
     */
    public FeedItem featured;
    public String versionInfo;
    public String cricketFlag;
    public String footballFlag;
    public String basketballFlag;
    public String shareImageUrl;
    public String shareText;
    public String team1Name;
    public String team2Name;
    /**
     * The match's HTML pieces: general info plus one block for each side.
     */
    public MatchDetail matchDetail;
    /**
     * Uses TeamResponse.TeamItem, so the list can go straight to TeamAdapter.
     */
    public ArrayList<TeamResponse.TeamItem> teams;

    public static class MatchDetail {
        public String infoHtml;
        public String team1Html;
        public String team2Html;

        public String getInfoHtml() {
            return infoHtml;
        }

        public String getTeam1Html() {
            return team1Html;
        }

        public String getTeam2Html() {
            return team2Html;
        }
    }

    public ArrayList<FeedItem> getItems() {
        return items;
    }

    public ArrayList<FeedItem> getHomeMatches() {
        return homeMatches;
    }

    public ArrayList<FeedItem> getCricketMatches() {
        return cricketMatches;
    }

    public ArrayList<FeedItem> getSeriesMatches() {
        return seriesMatches;
    }

    public ArrayList<FeedItem> getListMatches() {
        return listMatches;
    }

    public FeedItem getFeatured() {
        return featured;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getCricketFlag() {
        return cricketFlag;
    }

    public String getFootballFlag() {
        return footballFlag;
    }

    public String getBasketballFlag() {
        return basketballFlag;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public ArrayList<TeamResponse.TeamItem> getTeams() {
        return teams;
    }
}
