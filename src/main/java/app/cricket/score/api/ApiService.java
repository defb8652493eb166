/*
 * Declares the Retrofit endpoints. Each path is relative and resolved against the base URL given
 * to the builder, which must end with "/". GET calls send no body; POST calls send their HashMap
 * serialized to JSON by the Gson converter.
 */
package app.cricket.score.api;

import java.util.ArrayList;
import java.util.HashMap;

import app.cricket.score.model.MatchDetailResponse;
import app.cricket.score.model.TeamResponse;
import app.cricket.score.model.response.DaldaDorResponse;
import app.cricket.score.model.response.PointsTableResponse;
import app.cricket.score.model.response.Series;
import app.cricket.score.model.response.UpcomingMatch;
import app.cricket.score.prediction.model.CricketData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The cricket API. Requests that name a match or a series send {"MatchId": ...} or
 * {"seriesid": ...} as their JSON body.
 */
public interface ApiService {

    /**
     * Takes no arguments; the reply has the same shape as matchData, and both use CricketData.
     */
    @GET("homeData")
    Call<CricketData> homeData();

    @POST("matchData")
    Call<CricketData> matchData(@Body HashMap<String, String> params);

    /**
     * The reply lists every player of both sides; callers split them by the team field.
     */
    @POST("playingXI")
    Call<DaldaDorResponse> getDaldaDor(@Body HashMap<String, String> params);

    @POST("matchStats")
    Call<MatchDetailResponse> fetchMatchDetail(@Body HashMap<String, String> params);

    /**
     * The whole series list in one reply, with no paging.
     */
    @GET("series")
    Call<ArrayList<Series>> series();

    @POST("upcomingMatches")
    Call<ArrayList<UpcomingMatch>> upcomingMatches(@Body HashMap<String, String> params);

    @POST("pointsTable")
    Call<PointsTableResponse> pointsTable(@Body HashMap<String, String> params);

    @POST("seriesTeams")
    Call<TeamResponse> seriesTeams(@Body HashMap<String, String> params);
}
