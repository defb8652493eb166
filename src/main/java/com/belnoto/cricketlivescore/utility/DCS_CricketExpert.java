package com.belnoto.cricketlivescore.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.live.cricket.tv.predition.score.bitcloud.R;

import app.daldador.BaseNetworkFragment;

/**
 * The application. It points the API clients at the base URLs of the settings.
 */
public class DCS_CricketExpert extends Application {

    public static DCS_CricketExpert instance;

    public static DCS_CricketExpert getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** The app's SharedPreferences file, named by the package, as AdManager reads it. */
    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseNetworkFragment.apiBaseUrl = getString(R.string.api_base_url);
        BaseNetworkFragment.apiBaseUrl2 = getString(R.string.api_base_url2);
        BaseNetworkFragment.apiBaseUrl3 = getString(R.string.api_base_url3);
    }
}
