/*
 * Shows a smile-rating screen with a banner and a native ad. Choosing any rating shows a toast and
 * opens the app's Play Store listing. The cancel button ends this activity together with the rest
 * of its task affinity. The submit button closes the screen only after the interstitial callback
 * reports back. Back closes the screen straight away.
 */
package com.belnoto.cricketlivescore.Prediction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;
import com.live.cricket.tv.predition.score.bitcloud.R;

import app.ads.AdManager;

public class RateActivity extends Activity {
    public SmileRating ratingBar;

    @Override
    public void onBackPressed() {
        // Back finishes only this activity and skips the interstitial that the submit button goes
        // through.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plas_activity_rating);

        findViewById(R.id.ratingcancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not just this screen.
                finishAffinity();
            }
        });
        Button submitButton = findViewById(R.id.ratingSubmitButton);
        this.ratingBar = findViewById(R.id.smile_rating);
        this.ratingBar.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int rating, boolean reselected) {
                // Neither the rating value nor the reselected flag is read, so a low score leads
                // to the store just as a high one does.
                Toast.makeText(RateActivity.this, "Thanks you! Help us review in Google Play^^", Toast.LENGTH_SHORT).show();
                try {
                    // The market: scheme needs an installed store app. When none handles it,
                    // ActivityNotFoundException sends the same package id to the web listing
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // finish is called only from onFinished, so the screen stays open until the ad
                // manager invokes the callback.
                AdManager.getInstance().showInterstitial(RateActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });

            }
        });


        // Preloading starts while the screen is being built, before any submit tap can call
        // showInterstitial.
        AdManager.getInstance().preloadAds(this, AdManager.admobInterstitial4, AdManager.fbInterstitial4);

        AdManager.getInstance().showBannerAd(this,findViewById(R.id.banner_container7), AdManager.admobBanner1,AdManager.fbNativeBanner1);

        AdManager.getInstance().showNativeAd(this,findViewById(R.id.native_adplaceholder),AdManager.admobNative1,AdManager.fbNative1);

    }
}
