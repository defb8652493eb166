package com.live.cricket.tv.predition.score.bitcloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.daldador.BaseNetworkFragment;
import app.daldador.SeriesDetailFragment;
import cricketapi.CricketApiServer;

/** Shared set-up of the tests: the API stand-in, stored settings, the main looper, static state. */
final class TestSupport {

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Static state of the app outlives a test in the same sandbox: put it back as a fresh start has it. */
    static void resetStatics() {
        AdManager.instance = null;
        AdManager.prefs = null;
        AdManager.adShowStatus = 1;
        AdManager.admobShowStatus = 1;
        AdManager.fbShowStatus = 1;
        AdManager.tapdaqShowStatus = 0;
        AdManager.hkAdsShowStatus = 0;
        AdManager.adShownCount = 0;
        AdManager.bannerCounter = -1;
        AdManager.nativeCounter = -1;
        AdManager.interstitialCounter = -1;
        AdManager.interstitialAltCounter = -1;
        AdManager.tapdaqCounter = -1;
        MainDashboadActivity.homeData = null;
        DCS_HomeActivity.matchId = null;
        SeriesDetailFragment.seriesId = null;
    }

    /** Starts the API stand-in on a free port with the given data and points the app at it. */
    static CricketApiServer startServer(String json) throws Exception {
        File file = File.createTempFile("api-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        CricketApiServer server = new CricketApiServer(0, file.getPath());
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        BaseNetworkFragment.apiBaseUrl = url;
        BaseNetworkFragment.apiBaseUrl2 = url;
        BaseNetworkFragment.apiBaseUrl3 = url;
        return server;
    }

    static String resource(String name) throws Exception {
        try (InputStream in = TestSupport.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The ad settings that fetchConfig stores under "response", from settings.json. */
    static JSONObject settings() throws Exception {
        return new JSONObject(resource("settings.json"));
    }

    static void storeSettings(JSONObject settings) {
        prefs().edit().putString("response", settings.toString()).commit();
    }

    static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper, moving its clock on in 50 ms steps, until the condition holds: network
     * answers arrive from other threads, and the screens post delayed work.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** Lets the main looper run for the given time, for answers that are expected to change nothing. */
    static void idleFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
