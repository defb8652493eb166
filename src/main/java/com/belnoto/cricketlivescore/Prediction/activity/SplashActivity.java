package com.belnoto.cricketlivescore.Prediction.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.cricket.tv.predition.score.bitcloud.R;

import app.ads.AdManager;
import app.cricket.core.home.task.InterstitialLoader;
import app.cricket.core.home.util.LoadCallback;
import app.cricket.score.prediction.util.AppPrefs;

/**
 * The launcher. It fetches the ad settings, then loads the home data, then opens the dashboard.
 * Without stored home data after the load it shows the no-internet dialog instead.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdManager.getInstance().fetchConfig(this, new AdManager.AdCallback() {
            @Override
            public void onFinished() {
                new InterstitialLoader(SplashActivity.this, "Splash", new LoadCallback() {
                    @Override
                    public void onFinished() {
                        openDashboard();
                    }
                });
            }
        });
    }

    public void openDashboard() {
        // the dashboard needs home data
        if (AppPrefs.readString(this, "HomeData").isEmpty()) {
            AdManager.showNoInternetDialog(this);
            return;
        }
        startActivity(new Intent(this, MainDashboadActivity.class));
        finish();
    }
}
