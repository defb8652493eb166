/*
 * Robolectric tests for the ad and start-up flow driven by AdManager. They run against settings
 * stored through TestSupport. Before each test, the statics are reset and the stored more-app
 * entries are pointed at a loopback HTTP server, so Glide loads house-ad images locally. Tests
 * that start the splash also run a CricketApiServer that serves the two-match home data. Checks
 * read what was started, shown or toasted through Robolectric shadows, and the counter done
 * records each AdManager callback.
 */
package com.live.cricket.tv.predition.score.bitcloud;

import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.context;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleFor;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleUntil;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.prefs;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.storeSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.Prediction.activity.SplashActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;

import app.ads.AdManager;
import app.cricket.score.prediction.util.AppPrefs;
import cricketapi.CricketApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdManagerTest {

    /**
     * The bytes the local server returns as the body of every request; they serve as the logo and
     * banner of each house app.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQjlOAIwbiOAD4hAmRcQv3UQAAAABJRU5ErkJggg==");
    /**
     * The home-data response body: DashboardTest's two-match list wrapped under the key homeData.
     */
    static final String HOME = "{\"homeData\":" + DashboardTest.TWO_MATCHES + "}";

    HttpServer images;
    CricketApiServer api;
    JSONObject settings;
    /**
     * Counts AdManager callbacks, so a test can check that a callback fired once per call or only
     * after a dialog closed.
     */
    int done;
    final AdManager.AdCallback callback = () -> done++;

    @Before
    public void setUp() throws Exception {
        // The statics are reset before the server and settings are prepared, so ad ids and
        // counters from an earlier test do not leak in.
        TestSupport.resetStatics();
        // Port 0 lets the system pick a free loopback port; the real port is read back to build
        // the image URL.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        images.start();
        String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/app.png";
        settings = TestSupport.settings();
        JSONArray apps = settings.getJSONArray("MORE_APP");
        // Each more-app entry gets the local URL for both logo and banner, so every house ad's
        // images resolve on this machine.
        for (int i = 0; i < apps.length(); i++) {
            apps.getJSONObject(i).put("app_logo", url).put("app_banner", url);
        }
        storeSettings(settings);
    }

    @After
    public void tearDown() {
        // The server is stopped with no delay and Glide is torn down, which frees the port and
        // Glide's state between tests.
        images.stop(0);
        if (api != null) {
            api.stop();
        }
        Glide.tearDown();
    }

    /**
     * Changes one APP_SETTINGS value and stores the whole settings object again, so later
     * AdManager reads see the change.
     */
    private void set(String key, Object value) throws Exception {
        settings.getJSONObject("APP_SETTINGS").put(key, value);
        storeSettings(settings);
    }

    /**
     * A plain Activity that Robolectric has created, started and resumed, used to host ad calls.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Adds an empty FrameLayout to the content view; its child count tells whether an ad was
     * placed in it.
     */
    private static FrameLayout slot(Activity activity) {
        FrameLayout slot = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(slot);
        return slot;
    }

    private static String text(ViewGroup slot, int id) {
        // Returns null for an empty slot, so an assert can tell "no ad" apart from wrong text.
        return slot.getChildCount() == 0 ? null : ((TextView) slot.findViewById(id)).getText().toString();
    }

    /** Waits until the slot shows a house ad whose image Glide has loaded. */
    private static void awaitHouseAd(ViewGroup slot, int imageId) throws InterruptedException {
        // The check waits for the drawable, not just the view, because Glide sets the image after
        // the local fetch completes.
        idleUntil(() -> slot.findViewById(imageId) != null
                && ((ImageView) slot.findViewById(imageId)).getDrawable() != null);
    }

    private static String opened(Activity activity) {
        // Consumes the next started intent, so repeated calls walk through the started activities
        // in order, and returns the intent's data URI text.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static void goOffline() {
        // A null active network makes the connectivity shadow report the device as offline.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private SplashActivity startSplash() {
        // The statics are reset again so that values asserted after this start come from this
        // start alone.
        TestSupport.resetStatics();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashAppliesStoredSettingsThenOpensDashboard() throws Exception {
        // The local API returns HOME, so the splash finds home data and moves on to the dashboard
        // instead of the no-internet dialog.
        api = TestSupport.startServer(HOME);
        SplashActivity splash = startSplash();
        // Waits until the splash has started an activity; peek leaves the intent queued for the
        // get below.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainDashboadActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // These values are expected to come from the stored settings, and the empty dialog list
        // shows that no update or install prompt appeared.
        assertEquals("native-1", AdManager.admobNative1);
        assertEquals("fb-nb-1", AdManager.fbNativeBanner1);
        assertEquals("inter-4", AdManager.admobInterstitial4);
        assertEquals(1, AdManager.hkAdsShowStatus);
        assertEquals(3, AdManager.innerClickCount);
        assertEquals("Admob,HKAds", prefs().getString("app_alernateAdShowNative", ""));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void updateDialogOnlyForListedVersionAndInstallDialogOpensNewApp() throws Exception {
        api = TestSupport.startServer(HOME);
        set("app_updateAppDialogStatus", 1);
        // With the update status on but no version list set, the splash still goes straight to the
        // dashboard.
        SplashActivity other = startSplash();
        idleUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(MainDashboadActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        set("app_versionCode", "1,7");
        // With the version list "1,7", the test expects the update dialog, whose button opens the
        // app's store page.
        SplashActivity listed = startSplash();
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update Now", ((TextView) update.findViewById(R.id.update)).getText().toString());
        update.findViewById(R.id.update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + context().getPackageName(), opened(listed));
        // Null here shows that the dashboard was never started behind the dialog.
        assertNull(shadowOf(listed).getNextStartedActivity());

        set("app_redirectOtherAppStatus", 1);
        set("app_newPackageName", "https://example.com/new-app");
        SplashActivity redirected = startSplash();
        // The count is 2 because the earlier update dialog stays in the shadow's list of shown
        // dialogs.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals("Install Now", ((TextView) install.findViewById(R.id.update)).getText().toString());
        install.findViewById(R.id.update).performClick();
        assertEquals("https://example.com/new-app", opened(redirected));
    }

    @Test
    public void settingsNeedingInternetShowNoInternetDialogOffline() {
        // commit writes synchronously, so the flag is in place before the splash reads it; no API
        // server is started here.
        prefs().edit().putInt("app_needInternet", 1).commit();
        goOffline();
        SplashActivity splash = startSplash();

        // There is no idle wait, because the alert is expected to be shown during setup itself.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to internet connection", shadowOf(alert).getMessage().toString());
        // Pressing the positive button and then running the main looper is expected to finish the
        // splash.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rateScreenFillsBannerAndNativeSlotsWithRotatingHouseAds() throws Exception {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        // The banner slot is expected to show the first house app and the native slot the second,
        // once both images load.
        ViewGroup banner = rate.findViewById(R.id.banner_container7);
        ViewGroup nativeSlot = rate.findViewById(R.id.native_adplaceholder);
        awaitHouseAd(banner, R.id.icon);
        awaitHouseAd(nativeSlot, R.id.media_view);

        assertEquals("Score Buddy", text(banner, R.id.primary));
        assertEquals("Scores on your wrist", text(banner, R.id.secondary));
        assertEquals("Fixture Finder", text(nativeSlot, R.id.primary));
        // Each call-to-action opens its own app's stored link: a market link for one app and a web
        // link for the other.
        banner.findViewById(R.id.cta).performClick();
        assertEquals("market://details?id=com.example.scorebuddy", opened(rate));
        nativeSlot.findViewById(R.id.cta).performClick();
        assertEquals("https://example.com/fixtures", opened(rate));
        // adShownCount is expected to count the two house ads placed on this screen.
        assertEquals(2, AdManager.adShownCount);
    }

    @Test
    public void rateScreenSmileySubmitAndCancel() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        ((ViewGroup) rate.ratingBar).getChildAt(4).performClick();
        assertEquals("Thanks you! Help us review in Google Play^^", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + context().getPackageName(), opened(rate));

        // Submit first shows a house-ad dialog. The screen finishes only after that dialog's close
        // button is pressed and the looper runs.
        rate.findViewById(R.id.ratingSubmitButton).performClick();
        Dialog house = ShadowDialog.getLatestDialog();
        assertEquals("Score Buddy", ((TextView) house.findViewById(R.id.native_ad_title)).getText().toString());
        assertFalse(rate.isFinishing());
        house.findViewById(R.id.ImgClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rate.isFinishing());

        RateActivity leaving = Robolectric.buildActivity(RateActivity.class).setup().get();
        // Cancel finishes the screen at once, with no ad dialog.
        leaving.findViewById(R.id.ratingcancel).performClick();
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void interstitialShowsOnEveryNthCallRotatingHouseApps() {
        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        // With a count of 3, the first call shows the house interstitial. The callback waits for
        // the dialog to close, so done is still 0 after the call-to-action click.
        ads.showInterstitialWithClickCount(activity, callback, 3);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("market://details?id=com.example.scorebuddy", opened(activity));
        assertEquals(0, done);
        first.findViewById(R.id.ImgClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done);

        // Calls two and three show nothing and call back at once, so done goes from 1 to 3 with
        // still one dialog shown. The fourth call shows again, with the next house app in turn.
        ads.showInterstitialWithClickCount(activity, callback, 3);
        ads.showInterstitialWithClickCount(activity, callback, 3);
        assertEquals(3, done);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ads.showInterstitialWithClickCount(activity, callback, 3);
        Dialog fourth = ShadowDialog.getLatestDialog();
        assertEquals("Fixture Finder", ((TextView) fourth.findViewById(R.id.native_ad_title)).getText().toString());
        fourth.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("https://example.com/fixtures", opened(activity));
    }

    @Test
    public void forcedNetworksReachHouseAdAndEmptyQueueStillCallsBack() throws Exception {
        set("app_adPlatformSequenceInterstitial", "Admob,Facebookaudiencenetwork");
        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        ads.showInterstitialAdDelayed(activity, callback, 5, AdManager.adNetworkAdmob + "," + AdManager.adNetworkHkAds);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, done);

        // The first dialog is left open. This call is expected to add no dialog and still call
        // back, raising done to 1.
        ads.showInterstitial(activity, callback);
        assertEquals(1, done);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loadedAdmobFullScreenAdsCallBackWhenDismissedAndAreShownOnce() throws Exception {
        // The alternate full-screen format with sequence Admob,HKAds: the loaded interstitial and
        // the loaded rewarded interstitial are each expected to serve one of the first two calls.
        settings.getJSONObject("PLACEMENT").getJSONObject("Admob").put("ad_fullScreen", "alternate");
        set("app_adPlatformSequenceInterstitial", "Admob,HKAds");
        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        int[] shown = new int[2];
        FullScreenContentCallback[] events = new FullScreenContentCallback[2];
        // the ads library hands loaded ads to these callbacks; on show, the ad is closed at once
        ads.new AdmobInterstitialLoadCallback(ads, activity).onAdLoaded(new InterstitialAd() {
            // Kept so that show() can fire the dismiss event on the callback AdManager registered;
            // if none was set, show only counts.
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                events[0] = callback;
            }

            public void show(Activity on) {
                shown[0]++;
                if (events[0] != null) {
                    events[0].onAdDismissedFullScreenContent();
                }
            }
        });
        ads.new AdmobRewardedLoadCallback(ads, activity).onAdLoaded(new RewardedInterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                events[1] = callback;
            }

            public void show(Activity on, OnUserEarnedRewardListener listener) {
                shown[1]++;
                if (events[1] != null) {
                    events[1].onAdDismissedFullScreenContent();
                }
            }
        });
        ads.showInterstitial(activity, callback);
        ads.showInterstitial(activity, callback);
        // Each loaded ad was shown once and each dismiss called back, so done is 2 and no house
        // dialog appeared.
        assertEquals(1, shown[0]);
        assertEquals(1, shown[1]);
        assertEquals(2, done);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // both were used up: the house ad shows instead
        ads.showInterstitial(activity, callback);
        ads.showInterstitial(activity, callback);
        // The show counts stay at 1, so used ads are not shown again; both calls went to house
        // dialogs instead.
        assertEquals(1, shown[0]);
        assertEquals(1, shown[1]);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void preloadedFullScreenFormatsFallThroughToHouseInterstitial() throws Exception {
        // Admob is set to rewarded interstitial with unit rewarded-1, and the
        // Facebookaudiencenetwork and Tapdaq entries to native, so each preload path should end in
        // the house interstitial.
        settings.getJSONObject("PLACEMENT").getJSONObject("Admob")
                .put("ad_fullScreen", "RewardedInterstitial").put("RewardedInterstitial1", "rewarded-1");
        settings.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork").put("ad_fullScreen", "native");
        settings.getJSONObject("PLACEMENT").getJSONObject("Tapdaq").put("ad_fullScreen", "native");
        storeSettings(settings);
        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        // first with no Facebook interstitial id, so none was ever preloaded
        for (String fbInterstitial : new String[]{"", "fb-inter-1"}) {
            // Preloads with the Admob id, plus the fb interstitial id on the second pass; idleFor
            // gives the preloads time before the show.
            ads.preloadAds(activity, "inter-1", fbInterstitial);
            idleFor(300);

            ads.showInterstitial(activity, callback);
            Dialog house = ShadowDialog.getLatestDialog();
            // The dialog is dismissed directly, not through its close button, and is still
            // expected to call back; done ends at 2 after the two passes.
            house.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, done);
    }

    @Test
    public void appOpenRequestsFailOverAndTheStartGoesOn() throws Exception {
        api = TestSupport.startServer(HOME);
        set("app_AppOpenAdStatus", 1);
        // first start: the app open ad is asked for after the settings; next start: before them
        for (int start = 0; start < 2; start++) {
            // Each start only needs to reach its next activity, whatever happens to the app-open
            // request.
            SplashActivity splash = startSplash();
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        }
        // The app-open status is expected to be stored in prefs as a boolean.
        assertTrue(prefs().getBoolean("app_AppOpenAdStatus", false));

        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        ads.initAppOpenManager(activity, "");
        // With no app-open ad loaded, each showPendingAppOpen is expected to call back once,
        // before and after idling: done goes to 1, then to 2.
        ads.showPendingAppOpen(activity, callback);
        assertEquals(1, done);
        idleFor(200);
        ads.showPendingAppOpen(activity, callback);
        assertEquals(2, done);
    }

    @Test
    public void sequenceAndAlternateOrderPickTheLeadingNetwork() throws Exception {
        // alternate "Admob,HKAds": a call leads with Admob (the house ad comes after the fail-overs)
        // or with HKAds (the house ad at once) in turn; in sequence every call leads with Admob
        set("app_howShowAdBanner", 1);
        Activity activity = host();
        AdManager ads = AdManager.getInstance();
        FrameLayout first = slot(activity);
        FrameLayout second = slot(activity);
        FrameLayout inSequence = slot(activity);
        ads.showBannerAd(activity, first, "banner-1", "fb-nb-1");
        assertEquals(0, first.getChildCount());
        awaitHouseAd(first, R.id.icon);
        ads.showBannerAd(activity, second, "banner-1", "fb-nb-1");
        // The HKAds-led call fills the slot during the call itself, with the next house app in
        // rotation.
        assertEquals("Fixture Finder", text(second, R.id.primary));
        // Setting 0 switches the banner order to sequence, and commit makes the change visible to
        // the next call.
        prefs().edit().putInt("app_howShowAdBanner", 0).commit();
        ads.showBannerAd(activity, inSequence, "banner-1", "fb-nb-1");
        assertEquals(0, inSequence.getChildCount());
        awaitHouseAd(inSequence, R.id.icon);
        // After Fixture Finder, the two-app rotation is expected to come back to Score Buddy for
        // the third banner.
        assertEquals("Score Buddy", text(inSequence, R.id.primary));

        FrameLayout large = slot(activity);
        // Native house ads rotate on their own: with a count of 1, the first call waits and then
        // shows Fixture Finder, and the next call replaces it at once with Score Buddy.
        ads.showNativeAdWithCount(activity, large, "native-1", "fb-native-1", 1);
        assertEquals(0, large.getChildCount());
        awaitHouseAd(large, R.id.media_view);
        assertEquals("Fixture Finder", text(large, R.id.primary));
        ads.showNativeAdWithCount(activity, large, "native-1", "fb-native-1", 1);
        assertEquals("Score Buddy", text(large, R.id.primary));
    }

    @Test
    public void offlineOrAdShowStatusZeroShowsNoAdButCallsBackAtOnce() throws Exception {
        // Pass 0 turns ads off through the setting; pass 1 keeps them on but goes offline. Both
        // passes should place nothing, show no dialog and call the interstitial callback exactly
        // once.
        for (int status = 0; status <= 1; status++) {
            TestSupport.resetStatics();
            set("app_adShowStatus", status);
            if (status == 1) {
                goOffline();
            }
            Activity activity = host();
            FrameLayout slot = slot(activity);
            // done is reset on each pass, since the field keeps its value across passes of the
            // loop.
            done = 0;
            AdManager ads = AdManager.getInstance();
            ads.showBannerAd(activity, slot, "banner-1", "fb-nb-1");
            ads.showBannerAds(activity, slot, "banner-1", "fb-banner-1");
            ads.showNativeAd(activity, slot, "native-1", "fb-native-1");
            ads.showNativeAdWithCount(activity, slot, "native-1", "fb-native-1", 1);
            ads.showInterstitial(activity, callback);
            assertEquals(1, done);
            // The wait gives any late ad load time to appear before checking that the slot stayed
            // empty.
            idleFor(300);
            assertEquals(0, slot.getChildCount());
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        }
    }

    @Test
    public void rateUsOpensStorePageAndCustomTabOpensItsPage() throws Exception {
        // Stored home data is put in place before the dashboard is built.
        AppPrefs.saveString(context(), "HomeData", DashboardTest.TWO_MATCHES);
        MainDashboadActivity dashboard = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();
        // The first click is expected to open the market listing.
        dashboard.findViewById(R.id.menuRateUs).performClick();
        assertEquals("market://details?id=" + context().getPackageName(), opened(dashboard));
        // with no store app the web page of the listing opens
        String web = "http://play.google.com/store/apps/details?id=" + context().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With a browser resolving the web listing and checkActivities on, starting the
        // unresolvable market intent throws, so the test expects the http listing to open instead.
        shadowOf((Application) context()).checkActivities(true);
        dashboard.findViewById(R.id.menuRateUs).performClick();
        assertEquals(web, opened(dashboard));
        // Checking is turned off again so that later starts are not rejected.
        shadowOf((Application) context()).checkActivities(false);

        // openCustomTab is expected to send the page URL to a browser package named in the intent.
        AdManager.getInstance().openCustomTab(dashboard, "https://example.com/page");
        Intent tab = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("https://example.com/page", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }
}
