/*
 * Fetches the home data once for each instance: the constructor starts the request, so building
 * the object is the whole call, and the results arrive later in Retrofit's callback. A good
 * response is saved as JSON and placed in a static field before it is bound. A failed request or
 * an empty body falls back to the saved copy, so the dashboard shows the last good data. The
 * callback fires after whichever path runs.
 */
package app.cricket.core.home.task;

import android.app.Activity;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.google.gson.Gson;

import app.cricket.core.home.util.LoadCallback;
import app.cricket.score.api.ApiService;
import app.cricket.score.prediction.model.CricketData;
import app.cricket.score.prediction.util.AppPrefs;
import app.daldador.BaseNetworkFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the home data from the API, stores its JSON under "HomeData" and sets
 * MainDashboadActivity.homeData. On the "Main" screen it binds the data to the dashboard (the
 * stored data again when the load fails). The callback runs after either outcome.
 */
public class InterstitialLoader {
    /**
     * This may be any Activity; binding happens only when isMain confirms it is the dashboard.
     */
    public Activity activity;
    public String screen;
    public LoadCallback callback;

    public InterstitialLoader(Activity activity, String screen, LoadCallback callback) {
        this.activity = activity;
        this.screen = screen;
        this.callback = callback;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseNetworkFragment.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so binding views there is allowed.
        retrofit.create(ApiService.class).homeData().enqueue(new Callback<CricketData>() {
            @Override
            public void onResponse(Call<CricketData> call, Response<CricketData> response) {
                CricketData data = response.body();
                // A 2xx reply with no body counts as a failure, so a null is never saved or bound.
                if (response.isSuccessful() && data != null) {
                    // The data is saved before binding so that a later failed load can replay it
                    // from "HomeData".
                    AppPrefs.saveString(InterstitialLoader.this.activity, "HomeData", new Gson().toJson(data));
                    MainDashboadActivity.homeData = data;
                    if (isMain()) {
                        ((MainDashboadActivity) InterstitialLoader.this.activity).bindHomeData(InterstitialLoader.this.activity, data);
                    }
                } else {
                    bindStoredData();
                }
                InterstitialLoader.this.callback.onFinished();
            }

            @Override
            public void onFailure(Call<CricketData> call, Throwable t) {
                bindStoredData();
                InterstitialLoader.this.callback.onFinished();
            }
        });
    }

    /**
     * Both checks are needed: the screen name selects dashboard mode, and the instanceof check
     * makes sure the cast in the binding code succeeds.
     */
    public boolean isMain() {
        return "Main".equals(screen) && activity instanceof MainDashboadActivity;
    }

    /** Binds the stored home data again, if there is any (dashboard only). */
    public void bindStoredData() {
        String json = AppPrefs.readString(activity, "HomeData");
        // An empty string means nothing has been saved yet, so nothing is bound.
        if (isMain() && !json.isEmpty()) {
            ((MainDashboadActivity) activity).bindHomeData(activity, new Gson().fromJson(json, CricketData.class));
        }
    }
}
