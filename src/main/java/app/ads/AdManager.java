/*
 * Shows ads from several networks according to a JSON configuration fetched from a server.
 * fetchConfig posts the request, stores a successful response in SharedPreferences, and
 * applySettings copies it into static fields and preference keys; every other entry point reloads
 * the stored response through loadSettingsFromPrefs when prefs is still null. Each ad format
 * (interstitial, native, and two banner styles) builds an ordered queue of network names from its
 * sequence or alternate setting, tries the head through a by-network dispatcher, and on failure
 * drops the head and tries the next. Full-screen flows end by finishing the single pendingCallback
 * slot.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belnoto.cricketlivescore.AppOpenManager;
import com.belnoto.cricketlivescore.NativeAdLayoutTapdaq;
import com.belnoto.cricketlivescore.NativeFullScreenAdLayoutTapdaq;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.live.cricket.tv.predition.score.bitcloud.R;
import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TMAdListener;
import com.tapdaq.sdk.TMBannerAdSize;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.TMNativeAd;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.TapdaqStatus;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance from getInstance plus static settings, so every activity sees the same
 * queues, counters, loaded ads and pending callback; the activity field always holds whichever
 * activity called an entry point last.
 */
public class AdManager {

    public static AdManager instance;
    public String requestUrl = "";
    public Activity activity;
    /**
     * Holds the raw config response and every derived key. The first entry point that runs sets
     * it, and applySettings, initAdSdks, checkInternetRequired and the dispatchers read it without
     * a null check, so one of those entry points must run before them.
     */
    public static SharedPreferences prefs;

    public static String admobInterstitial1 = "";
    public static String admobInterstitial2 = "";
    public static String admobInterstitial3 = "";
    public static String admobInterstitial4 = "";
    public static String admobInterstitial5 = "";
    public static String admobBanner1 = "";
    public static String admobNative1 = "";
    public static String admobNative2 = "";
    public static String admobRewardedVideo1 = "";
    public static String admobRewardedInterstitial1 = "";
    public static String admobAppOpen = "";

    public static String fbInterstitial1 = "";
    public static String fbInterstitial2 = "";
    public static String fbInterstitial3 = "";
    public static String fbInterstitial4 = "";
    public static String fbInterstitial5 = "";
    public static String fbBanner1 = "";
    public static String fbNativeBanner1 = "";
    public static String fbNative1 = "";
    public static String fbNative2 = "";
    public static String fbRewardedVideo1 = "";

    /**
     * A value of 1 enables the network. The dispatchers only pick a network whose status is 1, and
     * the load helpers pass to the next queued network when it is 0.
     */
    public static int admobShowStatus = 1;
    public static int fbShowStatus = 1;

    /**
     * Tapdaq and HKAds start disabled and are only switched on by a parsed configuration.
     */
    public static int tapdaqShowStatus = 0;

    public static int hkAdsShowStatus = 0;
    public static String hkAdsInterstitial2 = "com.example.cloudvpn";
    public static String hkAdsInterstitial1 = "YOUR_HKADS_INTERSTITIAL_ID";
    public static String hkAdsBanner2 = "off";


    public static String appsManager = "off";

    public static String extra1 = "";
    public static String extra3 = "";

    public static String appNextBanner1 = "";
    public static String appNextBanner2 = "";
    public static String appNextBanner3 = "";

    /**
     * These strings match the network names in the queue settings, and the Tapdaq and HKAds ones
     * are also the keys looked up under PLACEMENT.
     */
    public static String adNetworkAdmob = "Admob";
    public static String adNetworkTapdaq = "Tapdaq";
    public static String adNetworkHkAds = "HKAds";


    /**
     * Queue for the showBannerAds path; its head is the network being tried, and
     * showNextBannerFallback removes it on failure.
     */
    public ArrayList<String> bannerAdQueue = new ArrayList<>();//banner

    /**
     * Reused across shows: loadFbInterstitial replaces it, and its dismiss listener reloads the
     * same object for the next show.
     */
    public InterstitialAd fbInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    /**
     * Last AdMob interstitial unit requested; preloadAds skips a request for the same id, and the
     * show path reloads this id when no ad is ready.
     */
    public String lastAdmobInterstitialId = "";
    public String lastFbInterstitialId = "";
    public RewardedInterstitialAd admobRewardedAd;

    public String admobNativeId;
    public String fbNativeId = "";

    /**
     * Shared by showNativeAd and showNativeAdWithCount; showNextNativeQueued pops its head after
     * each failure.
     */
    public ArrayList<String> nativeAdQueue = new ArrayList<>();
    public NativeAd fbNativeAd;


    /**
     * Rebuilt on every showInterstitialAd call that passes the gates; advanceInterstitialQueue
     * walks it until an ad shows or it runs empty.
     */
    public ArrayList<String> interstitialAdQueue = new ArrayList<>();
    public TMNativeAd tapdaqNativeAd;

    /**
     * Rotation index for the custom (HKAds) items; pickMoreAppItem reads it and each custom show
     * increments it, so the next custom ad moves to the next item.
     */
    public static int adShownCount = 0;

    /**
     * The counters start at -1, so the first increment gives 0 and the first alternate pick is
     * index 0. For example, with the alternate list "Admob,HKAds", calls 0, 1 and 2 start with
     * Admob, HKAds and Admob.
     */
    public static int bannerCounter = -1;
    public static int nativeCounter = -1;
    public static int interstitialCounter = -1;
    /**
     * Advances only on calls that pass the click gate, so the interstitial rotation counts
     * attempted shows, not clicks.
     */
    public static int interstitialAltCounter = -1;
    /**
     * Despite its name, this is the rotation counter for showBannerAd's alternate mode.
     */
    public static int tapdaqCounter = -1;


    public static String accountName = "";//For Account Name
    public static String privacyPolicyLink = "";//for privacy policy

    /**
     * When 0, every show and preload entry point returns early, and showInterstitialAd finishes
     * the callback at once.
     */
    public static int adShowStatus = 1;//show ad status
    public static int mainClickCount;
    public static int innerClickCount;


    public static String admobAppId = "";
    /**
     * admobBannerId and fbBannerId serve the showBannerAds path; admobBannerId2 and
     * fbNativeBannerId serve the showBannerAd path.
     */
    public String admobBannerId;
    public String fbBannerId;
    public String admobBannerId2;
    public String fbNativeBannerId;

    /**
     * Split of the HKAds Banner1 value; it is replaced only when that value is non-empty, so an
     * empty value keeps the previous array.
     */
    public static String[] hkAdsIds = new String[0];

    /**
     * Recreated on every dispatch; it is shown only when app_dialogBeforeAdShow is 1.
     */
    public Dialog progressDialog;
    /**
     * Length of the pre-ad countdown; the CountDownTimer runs for dialogSeconds * 1000 ms.
     */
    public int dialogSeconds = 2;


    //More App
    public List<MoreApp> moreAppList = new ArrayList<>();

    /**
     * Used by the startup flow (fetchConfig, showAppOpenAd, applySettings).
     */
    public AppOpenManager appOpenManager;
    /**
     * Used by initAppOpenManager and showPendingAppOpen; non-null means a load has started or an
     * ad is waiting, and it becomes null again after a show or a failed load.
     */
    public AppOpenManager pendingAppOpenManager; // app open ad
    public String tapdaqTag = "default";

    /**
     * Queue for the showBannerAd path; showNextBannerQueued pops its head on failure.
     */
    public ArrayList<String> bannerQueue = new ArrayList<>();

    /**
     * Each of the three holds "interstitial", a second format ("native", or "RewardedInterstitial"
     * for AdMob) or "alternate", which switches by the matching count below.
     */
    public String interstitialFormat = "interstitial";
    public String admobFullScreenFormat = "interstitial";
    public String tapdaqFormat = "interstitial";

    /**
     * Incremented on every dispatch attempt for that network; in "alternate" mode an even count
     * picks the interstitial format and an odd count picks the other one.
     */
    public int fbInterstitialCount = 0;
    public int admobInterstitialCount = 0;
    public int tapdaqInterstitialCount = 0;

    /**
     * Set by showAppOpenAd's load listener on both success and failure, so applySettings can show
     * the ad at once instead of waiting.
     */
    public boolean appOpenReady = false;

    /**
     * Set when the config has been applied before the load finished; the load listener then shows
     * the ad itself.
     */
    public boolean appOpenPending = false;

    /**
     * Remembered so showPendingAppOpen can load the next app open ad with the same placement.
     */
    public String lastAppOpenPlacement = "";

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Used by checkInternetRequired; its OK button finishes the given activity.
     */
    public static void showNoInternetDialog(final Activity activity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("Internet Alert");
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setMessage("You need to internet connection");
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(DialogInterface dialog, int id) {
                activity.finish();
            }
        });
        alert.show();
    }


    /**
     * Entry point for an interstitial. It applies the connectivity, global-status and click-count
     * gates, builds interstitialAdQueue, and hands the head to showInterstitialByNetwork. A
     * non-empty forceNetwork replaces the configured setting with a sequence mode over that comma
     * list. A showPerClick of 0 disables the click gate.
     */
    public void showInterstitialAd(Activity activity, AdManager.AdCallback callback, int showPerClick, String forceNetwork) {

        // Both values are stored first so that every early return, and every later failure path,
        // can finish this callback.
        this.activity = activity;
        pendingCallback = callback;

        AdManager adManager = AdManager.getInstance();

        // Loads the stored response only the first time prefs is set; once prefs exists, the
        // static fields are assumed to be populated already.
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }

        // Increments before the other gates, so offline or disabled calls still count toward
        // showPerClick.
        interstitialCounter++;

        // With no connection, the callback finishes at once so the caller can carry on with its
        // navigation.
        if (!isNetworkAvailable(activity)) {
            if (pendingCallback != null) {
                pendingCallback.onFinished();
                pendingCallback = null;
            }
            return;
        }

        if (adShowStatus == 0) {
            if (pendingCallback != null) {
                pendingCallback.onFinished();
                pendingCallback = null;
            }

            return;
        }

        // only every showPerClick-th call shows an ad
        if (showPerClick != 0 && interstitialCounter % showPerClick != 0) {
            // Calls skipped here still finish the callback. With showPerClick 3 the counter goes
            // 0, 1, 2, 3, so calls 0 and 3 show an ad and calls 1 and 2 skip.
            if (pendingCallback != null) {
                pendingCallback.onFinished();
                pendingCallback = null;
            }
            return;
        }

        // Only calls that passed the click gate reach this line, so the alternate rotation moves
        // once per attempted show.
        interstitialAltCounter++;

        // 0 selects sequence mode and 1 selects alternate mode; both lists are comma-separated
        // network names written by applySettings.
        int howShowAdStatus = prefs.getInt("app_howShowAdInterstitial", 0);
        String adPlatformSequenceString = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String adPlatformalternateString = prefs.getString("app_alernateAdShowInterstitial", "");

        // Forcing a network also forces sequence mode, so the alternate list is ignored.
        if (!forceNetwork.isEmpty()) {
            howShowAdStatus = 0;
            adPlatformSequenceString = forceNetwork;
        }


        // A fresh list each call discards whatever a previous, unfinished attempt left in the
        // queue.
        interstitialAdQueue = new ArrayList<>();//create empty list
        if (howShowAdStatus == 0 && !adPlatformSequenceString.isEmpty()) {// in sequence
            // Sequence mode tries the networks in the configured order.
            String arr[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr.length; i++) {
                interstitialAdQueue.add(arr[i]);
            }
        } else if (howShowAdStatus == 1 && !adPlatformalternateString.isEmpty()) {// in alternate

            // Alternate mode puts one entry first, chosen by interstitialAltCounter modulo the
            // list length.
            String arr[] = adPlatformalternateString.split(",");
            for (int i = 0; i <= 10; i++) {
                if (interstitialAltCounter % arr.length == i) {
                    interstitialAdQueue.add(arr[i]);
                }
            }

            // The sequence entries that differ from the head follow as fallbacks. Example:
            // alternate "Admob,HKAds" with counter 1 gives head HKAds; sequence
            // "Admob,HKAds,Tapdaq" then appends Admob and Tapdaq, giving [HKAds, Admob, Tapdaq].
            String arr2[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr2.length; i++) {

                if (interstitialAdQueue.size() != 0) {
                    if (!interstitialAdQueue.get(0).equals(arr2[i])) {
                        interstitialAdQueue.add(arr2[i]);
                    }
                }
            }
        } else {
            // With no usable setting the queue stays empty, so nothing is shown and the caller is
            // released here.
            if (pendingCallback != null) {
                pendingCallback.onFinished();
                pendingCallback = null;
            }
        }

        if (interstitialAdQueue.size() != 0) {
            // Only the head is started here; each failure path calls advanceInterstitialQueue to
            // try the next entry.
            showInterstitialByNetwork(interstitialAdQueue.get(0), activity);// show the first from the list
        }
    }



    /**
     * Adds no delay; it passes straight through to showInterstitialAd.
     */
    public void showInterstitialAdDelayed(Activity activity, AdCallback callback, int showPerClick, String forceNetwork) {
        showInterstitialAd(activity,callback,showPerClick, forceNetwork);
    }

    /**
     * Always applies the configured queue and shows on every call, because showPerClick is 0.
     */
    public void showInterstitial(Activity activity, AdCallback callback) {
        showInterstitialAd(activity, callback, 0, "");
    }

    /**
     * Uses the configured network order with the click gate.
     */
    public void showInterstitialWithClickCount(Activity activity, AdCallback callback, int showPerClick) {
        showInterstitialAd(activity, callback, showPerClick, "");
    }


    /**
     * Startup flow: may start an app open load, posts the config request and, in every outcome,
     * calls applySettings, which decides whether to show dialogs, initialise the SDKs, show the
     * app open ad and finish the callback.
     */
    public void fetchConfig(Activity activity, AdCallback callback){
        pendingCallback = callback;
        this.activity = activity;
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Internet Checking
        if (!checkInternetRequired(activity)) return;

        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // These come from the previous run's stored config; applySettings reads the same keys
        // before parsing, so both methods make the same app open decision.
        boolean needAppOpenAd = prefs.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = prefs.getString("AppOpenID", "");
        // APP OPEN AD
        if (needAppOpenAd && !appOpenId.isEmpty() && isNetworkAvailable(activity)) {
            // Starts loading early; applySettings later shows the ad or sets appOpenPending so
            // this load's listener shows it.
            showAppOpenAd(activity, callback);
        }
        // API Configuration
        Date c = Calendar.getInstance().getTime();
        // The day key in dd-MMM-yyyy form is compared with the stored date to detect the first
        // call of a new day.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c);
        int code;
        String firsttime = prefs.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The third query value depends on launch state: 13421 on the very first call, 26894 on
        // the first call of a new calendar day, and 87332 otherwise. For example, a second launch
        // on the same day sends 87332.
        if (firsttime.equals("true")) {
            prefsEditor.putString("date", formattedDate);
            prefsEditor.putString("firsttime", "false");
            code = 13421;
        } else if (!formattedDate.equals(prefs.getString("date", ""))) {
            prefsEditor.putString("date", formattedDate);
            code = 26894;
        } else {
            code = 87332;
        }
        // Committed synchronously before the request, so the date and first-time flag are saved
        // whether or not the request succeeds.
        prefsEditor.commit();

        try {
            // The base URL is whatever Decryptor.decrypt returns; if it throws, requestUrl keeps
            // its previous value and the query parameters are still appended.
            requestUrl = Decryptor.decrypt(activity, "1B10C59452AF3740483D8D698F1BD7450F7B853168A743AE40117864064CEAA7FBE687E9048FC2BC5EDFDEFE27503F414BD00DD802D2A71DE3F9416FE6CFFE25");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The package name, the signature hash, the launch code and a fixed pair all go into the
        // query string, because the POST has no body.
        requestUrl = requestUrl + "?PHSUGSG6783019KG=" + activity.getPackageName();
        requestUrl = requestUrl + "&AFHJNTGDGD563200K=" + getSignatureHash(activity);
        requestUrl = requestUrl + "&DTNHGNH7843DFGHBSA=" + code;
        requestUrl = requestUrl + "&DBMNBXRY4500991G=TRSOFTAG82382I";

        // A new queue is created on each call, bound to the calling activity.
        RequestQueue queue = Volley.newRequestQueue(activity);
        Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {//response
                        try {
                            // Only a response with STATUS true replaces the stored one; otherwise
                            // the previously stored response stays in effect.
                            if (response.getBoolean("STATUS")) {
                                SharedPreferences.Editor responseEditor = prefs.edit();
                                responseEditor.putString("response", response.toString());
                                responseEditor.commit();
                            } else {
                                Log.e("statuss", "Pass Wrong Data");
                            }
                        } catch (Exception e) {
                            // A response without STATUS ends up here; applySettings still runs
                            // below with whatever was stored before.
                            Log.e("e", "" + e.getMessage());
                        }
                        // Runs in every success-path outcome, so startup always continues to the
                        // dialog or ad decision.
                        applySettings();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request still applies the last stored response, so an offline launch
                // uses the previous configuration.
                applySettings();
                Log.e("Volley Fail : ", "" + error.getMessage());
            }
        });

        // Caching is turned off so each launch asks the server again instead of reusing a cached
        // answer.
        jsonObjReq.setShouldCache(false);
        queue.add(jsonObjReq);
    }


    /**
     * Native entry point: records the ids that the loaders use, applies the connectivity and
     * status gates, and builds nativeAdQueue using the sequence or alternate setting and
     * nativeCounter.
     */
    public void showNativeAd(Activity activity, ViewGroup nativeAdLayout, String admobId, String fbId) {
        this.activity = activity;
        // These overwrite the shared ids, and fbNativeId is also what preloadAds uses for the
        // full-screen native format, so the last native call decides that placement.
        admobNativeId = admobId;
        fbNativeId = fbId;

        //App Prefference Loading
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        // On an early return the container is left untouched and no counter moves.
        boolean connected = isNetworkAvailable(activity);
        if (connected == false) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }

        // Only calls that pass the gates advance the rotation.
        nativeCounter++;
        int howShowAdStatus = prefs.getInt("app_howShowAdNative", 0);
        String adPlatformSequenceString = prefs.getString("app_adPlatformSequenceNative", "");
        String adPlatformalternateString = prefs.getString("app_alernateAdShowNative", "");

        nativeAdQueue = new ArrayList<>();
        if (howShowAdStatus == 0 && !adPlatformSequenceString.isEmpty()) {// in sequence
            String arr[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr.length; i++) {
                nativeAdQueue.add(arr[i]);
            }
        } else if (howShowAdStatus == 1 && !adPlatformalternateString.isEmpty()) {// in alternate
            // Same rotation as the interstitial queue: the head is picked by nativeCounter modulo
            // the alternate list length, and the sequence entries that differ from it follow.
            String arr[] = adPlatformalternateString.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeCounter % arr.length == i) {
                    nativeAdQueue.add(arr[i]);
                }
            }

            String arr2[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr2.length; i++) {

                if (nativeAdQueue.size() != 0) {
                    if (!nativeAdQueue.get(0).equals(arr2[i])) {
                        nativeAdQueue.add(arr2[i]);
                    }
                }
            }
        }
        if (nativeAdQueue.size() != 0) {
            // Failures inside the loaders call showNextNativeQueued, which pops this head and
            // tries the next.
            showNativeByNetwork(nativeAdQueue.get(0), nativeAdLayout);
        }
    }

    /**
     * Second banner path: uses bannerQueue, the AdMob id admobBannerId2, an Audience Network
     * native banner, Tapdaq, or an HKAds small custom ad, through showBannerByNetwork.
     */
    public void showBannerAd(Activity activity,ViewGroup bannerAdLayout,String admobId,String fbId ){
        this.activity = activity;
        admobBannerId2 = admobId;
        fbNativeBannerId = fbId;

        //App Prefference Loading
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        boolean connected = isNetworkAvailable(activity);
        if (connected == false) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }

        // tapdaqCounter is this path's rotation counter for every network, not only Tapdaq.
        tapdaqCounter++;
        int howShowAdStatus = prefs.getInt("app_howShowAdBanner", 0);
        String adPlatformSequenceString = prefs.getString("app_adPlatformSequenceBanner", "");
        String adPlatformalternateString = prefs.getString("app_alernateAdShowBanner", "");
        bannerQueue = new ArrayList<>();//create empty list
        if (howShowAdStatus == 0 && !adPlatformSequenceString.isEmpty()) {// in sequence
            String arr[] = adPlatformSequenceString.split(",");//add every network
            for (int i = 0; i < arr.length; i++) {
                bannerQueue.add(arr[i]);
            }
        } else if (howShowAdStatus == 1 && !adPlatformalternateString.isEmpty()) {// in alternate

            // Example: with the alternate list "Admob,HKAds" and tapdaqCounter 2, the head is
            // Admob (2 % 2 = 0).
            String arr[] = adPlatformalternateString.split(",");

            for (int i = 0; i <= 10; i++) {
                if (tapdaqCounter % arr.length == i) {
                    bannerQueue.add(arr[i]);
                }
            }

            // the remaining networks follow as fallbacks
            String arr2[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr2.length; i++) {

                if (bannerQueue.size() != 0) {
                    if (!bannerQueue.get(0).equals(arr2[i])) {
                        bannerQueue.add(arr2[i]);
                    }
                }

            }
        }
        if (bannerQueue.size() != 0) {
            // Each failure calls showNextBannerQueued, which pops this head and tries the next.
            showBannerByNetwork(bannerQueue.get(0), bannerAdLayout);
        }
    }

    /**
     * Like showNativeAd, but type picks the mode instead of the stored setting: 0 for sequence, 1
     * for alternate; any other value leaves the queue empty and shows nothing.
     */
    public void showNativeAdWithCount(Activity activity, ViewGroup nativeAdLayout, String admobId, String fbId, int type) {
        this.activity = activity;
        admobNativeId = admobId;
        fbNativeId = fbId;

        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        boolean connected = isNetworkAvailable(activity);
        if (connected == false) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }

        nativeCounter++;

        String adPlatformSequenceString = prefs.getString("app_adPlatformSequenceNative", "");
        String adPlatformalternateString = prefs.getString("app_alernateAdShowNative", "");

        nativeAdQueue = new ArrayList<>();
        // The mode comes from type, but both lists still come from the stored configuration.
        if (type == 0 && !adPlatformSequenceString.isEmpty()) {// in sequence
            String arr[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr.length; i++) {
                nativeAdQueue.add(arr[i]);
            }
        } else if (type == 1 && !adPlatformalternateString.isEmpty()) {// in alternate
            String arr[] = adPlatformalternateString.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeCounter % arr.length == i) {
                    nativeAdQueue.add(arr[i]);
                }
            }

            String arr2[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr2.length; i++) {

                if (nativeAdQueue.size() != 0) {
                    if (!nativeAdQueue.get(0).equals(arr2[i])) {
                        nativeAdQueue.add(arr2[i]);
                    }
                }


            }
        }
        if (nativeAdQueue.size() != 0) {
            showNativeByNetwork(nativeAdQueue.get(0), nativeAdLayout);
        }

    }


    /**
     * The single callback slot shared by every full-screen flow. Each entry point overwrites it,
     * so an earlier callback that has not finished yet is replaced and is never called.
     */
    public AdCallback pendingCallback;

    /**
     * Implemented by callers to continue after an ad flow; onFinished is called once, whether an
     * ad showed or every network failed.
     */
    public interface AdCallback {
        void onFinished();
    }


    // Picks the next "more app" item marked for ad marketing, rotating by adShownCount
    public final MoreApp pickMoreAppItem(Context context) {
        // The cache is filled only while it is empty, so config changes during the session don't
        // reach it once it holds items.
        if (moreAppList.size() == 0) {
            List<MoreApp> list = parseMoreApps(context);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAdMarketing() == 1) {
                    moreAppList.add(list.get(i));
                }
            }
        }
        MoreApp item = null;
        if (moreAppList.size() != 0) {
            // At most one index matches the modulo, so item ends as that single entry.
            for (int i = 0; i <= moreAppList.size(); i++) {
                if (adShownCount % moreAppList.size() == i) {
                    item = moreAppList.get(i);
                }
            }
        }
        return item;
    }


    // Key Hash Generate Function
    public final String getSignatureHash(Context context) {

        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = context.getPackageManager().getPackageInfo(
                    "com.live.cricket.tv.predition.score.bitcloud",
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signer counts; an empty signature array falls through to the null
            // result.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String finger = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                // Only '+' is swapped; any '/' or '=' in the Base64 text stays as it is.
                finger = finger.replace("+", "*");
                return finger;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Builds MoreApp items from the MORE_APP array of the stored response. Returns an empty list
     * when nothing is stored or the array is missing.
     */
    public List<MoreApp> parseMoreApps(Context context) {
        // This local list shadows the field of the same name; the caller decides what to keep.
        List<MoreApp> moreAppList = new ArrayList<>();

        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        String response = prefs.getString("response", "");

        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // getJSONArray throws when MORE_APP is absent, so an old response without it
                // yields an empty list.
                JSONArray moreAppArray = jsonObject.getJSONArray("MORE_APP");
                for (int i = 0; i < moreAppArray.length(); i++) {

                    JSONObject moreAppObject = moreAppArray.getJSONObject(i);

                    String appNane = moreAppObject.getString("app_name");
                    String appLogo = moreAppObject.getString("app_logo");
                    String appPackageName = moreAppObject.getString("app_packageName");
                    String appBanner = moreAppObject.getString("app_banner");
                    String appShortDecription = moreAppObject.getString("app_shortDecription");
                    String appFullDecription = moreAppObject.getString("app_fullDecription");
                    // Only items with app_adMarketing 1 are picked up later by pickMoreAppItem.
                    int appAdMarketing = moreAppObject.getInt("app_adMarketing");

                    MoreApp item = new MoreApp();
                    item.setName(appNane);
                    item.setLogo(appLogo);
                    item.setPackageName(appPackageName);
                    item.setBanner(appBanner);
                    item.setShortDescription(appShortDecription);
                    item.setFullDescription(appFullDecription);
                    item.setAdMarketing(appAdMarketing);

                    moreAppList.add(item);
                }
            } catch (Exception e) {
                Log.e("moreapp", e.getMessage());
            }
        }
        return moreAppList;
    }


    /**
     * Parses the stored response into static fields and preference keys, then picks exactly one
     * startup outcome: the redirect dialog, the update dialog, or SDK initialisation followed by
     * an app open decision. Neither dialog branch initialises the SDKs or finishes the pending
     * callback.
     */
    public final void applySettings() {

        // Read before parsing, so these reflect the configuration stored on the previous run, the
        // same values fetchConfig used.
        boolean needAppOpenAd = prefs.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = prefs.getString("AppOpenID", "");

        String response = prefs.getString("response", "");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // With no stored response the parse is skipped, and the decisions below use the default
        // preference values.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                JSONObject generalSetting = jsonObject.getJSONObject("APP_SETTINGS");


                // APPSMANAGER sits at the top level, not inside APP_SETTINGS; it controls
                // hkAdsBanner2 below.
                appsManager = jsonObject.getString("APPSMANAGER");

                privacyPolicyLink = generalSetting.getString("app_privacyPolicyLink");//set privacy policy

                adShowStatus = generalSetting.getInt("app_adShowStatus");//set adNetwork  status

                mainClickCount = generalSetting.getInt("app_mainClickCntSwAd");
                innerClickCount = generalSetting.getInt("app_innerClickCntSwAd");

                // The server sends 1 or 0; only 1 enables the app open ad.
                boolean appOpenAdStatus = (generalSetting.getInt("app_AppOpenAdStatus") == 1) ? true : false;

                accountName = generalSetting.getString("app_accountName");
                prefsEditor.putString("app_accountName", generalSetting.getString("app_accountName"));
                prefsEditor.putString("app_privacyPolicyLink", privacyPolicyLink);
                // These keys are read elsewhere: needInternet by checkInternetRequired, the update
                // and redirect keys just below, and dialogBeforeAdShow by
                // showInterstitialByNetwork.
                prefsEditor.putInt("app_needInternet", (generalSetting.getInt("app_needInternet")));
                prefsEditor.putInt("app_updateAppDialogStatus", (generalSetting.getInt("app_updateAppDialogStatus")));
                prefsEditor.putString("app_versionCode", (generalSetting.getString("app_versionCode")));
                prefsEditor.putInt("app_redirectOtherAppStatus", (generalSetting.getInt("app_redirectOtherAppStatus")));
                prefsEditor.putString("app_newPackageName", (generalSetting.getString("app_newPackageName")));
                prefsEditor.putInt("app_dialogBeforeAdShow", (generalSetting.getInt("app_dialogBeforeAdShow")));

                prefsEditor.putInt("app_adShowStatus", adShowStatus);

                // The queue settings are read by the show methods on every call, so new values
                // take effect on the next show.
                prefsEditor.putInt("app_howShowAdInterstitial", (generalSetting.getInt("app_howShowAdInterstitial")));
                prefsEditor.putString("app_adPlatformSequenceInterstitial", (generalSetting.getString("app_adPlatformSequenceInterstitial")));
                prefsEditor.putString("app_alernateAdShowInterstitial", (generalSetting.getString("app_alernateAdShowInterstitial")));
                prefsEditor.putInt("app_howShowAdNative", (generalSetting.getInt("app_howShowAdNative")));
                prefsEditor.putString("app_adPlatformSequenceNative", (generalSetting.getString("app_adPlatformSequenceNative")));
                prefsEditor.putString("app_alernateAdShowNative", (generalSetting.getString("app_alernateAdShowNative")));
                prefsEditor.putInt("app_howShowAdBanner", (generalSetting.getInt("app_howShowAdBanner")));
                prefsEditor.putString("app_adPlatformSequenceBanner", (generalSetting.getString("app_adPlatformSequenceBanner")));
                prefsEditor.putString("app_alernateAdShowBanner", (generalSetting.getString("app_alernateAdShowBanner")));
                prefsEditor.putInt("app_mainClickCntSwAd", mainClickCount);
                prefsEditor.putInt("app_innerClickCntSwAd", innerClickCount);
                prefsEditor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus);
                prefsEditor.putString("app_gamezopId", (generalSetting.getString("app_gamezopId")));
                prefsEditor.putString("app_qureka", (generalSetting.getString("app_qureka")));



                extra1 = generalSetting.getString("app_extra1");
                extra3 = generalSetting.getString("app_extra3");


                //Ad Network Integration
                JSONObject adNetworkAdmob = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");
                // AdMob values come from PLACEMENT.Admob; a missing key throws and skips every
                // later network and the commit.
                admobShowStatus = adNetworkAdmob.getInt("ad_showAdStatus");
                admobFullScreenFormat = adNetworkAdmob.getString("ad_fullScreen");
                admobAppId = adNetworkAdmob.getString("AppID");
                admobBanner1 = adNetworkAdmob.getString("Banner1");
                admobInterstitial1 = adNetworkAdmob.getString("Interstitial1");
                admobInterstitial2 = adNetworkAdmob.getString("Interstitial2");
                admobInterstitial3 = adNetworkAdmob.getString("Interstitial3");
                admobInterstitial4 = adNetworkAdmob.getString("Interstitial4");
                admobInterstitial5 = adNetworkAdmob.getString("Interstitial5");
                admobNative1 = adNetworkAdmob.getString("Native1");
                admobNative2 = adNetworkAdmob.getString("Native2");
                admobRewardedVideo1 = adNetworkAdmob.getString("RewardedVideo1");
                admobRewardedInterstitial1 = adNetworkAdmob.getString("RewardedInterstitial1");
                admobAppOpen = adNetworkAdmob.getString("AppOpen");
                // Stored so that the next launch's fetchConfig can start loading the app open ad
                // before the config request returns.
                prefsEditor.putString("AppOpenID", adNetworkAdmob.getString("AppOpen"));

                JSONObject adNetworkFacebookAudienceNetwork = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                fbShowStatus = adNetworkFacebookAudienceNetwork.getInt("ad_showAdStatus");
                interstitialFormat = adNetworkFacebookAudienceNetwork.getString("ad_fullScreen");
                fbBanner1 = adNetworkFacebookAudienceNetwork.getString("Banner1");
                fbNativeBanner1 = adNetworkFacebookAudienceNetwork.getString("NativeBanner1");
                fbInterstitial1 = adNetworkFacebookAudienceNetwork.getString("Interstitial1");
                fbInterstitial2 = adNetworkFacebookAudienceNetwork.getString("Interstitial2");
                fbInterstitial3 = adNetworkFacebookAudienceNetwork.getString("Interstitial3");
                fbInterstitial4 = adNetworkFacebookAudienceNetwork.getString("Interstitial4");
                fbInterstitial5 = adNetworkFacebookAudienceNetwork.getString("Interstitial5");
                fbNative1 = adNetworkFacebookAudienceNetwork.getString("Native1");
                // Sets Native1 as the default placement for the full-screen native format; native
                // show calls overwrite it with their own id.
                fbNativeId = fbNative1;
                fbNative2 = adNetworkFacebookAudienceNetwork.getString("Native2");
                fbRewardedVideo1 = adNetworkFacebookAudienceNetwork.getString("RewardedVideo1");

                JSONObject adNetworkAppNext = jsonObject.getJSONObject("PLACEMENT").getJSONObject("AppNext");
                prefsEditor.putString("APPNEXT_I1", adNetworkAppNext.getString("Interstitial1"));
                appNextBanner1 = adNetworkAppNext.getString("Banner1");
                appNextBanner2 = adNetworkAppNext.getString("Banner2");
                appNextBanner3 = adNetworkAppNext.getString("Banner3");

                // Stores the Tapdaq ids for initAdSdks, which needs both the AppID and the Banner1
                // value to be non-empty.
                JSONObject tapdaqObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(adNetworkTapdaq);

                tapdaqShowStatus = tapdaqObject.getInt("ad_showAdStatus");
                tapdaqFormat = tapdaqObject.getString("ad_fullScreen");
                prefsEditor.putString("TAPDAQ_AppID", tapdaqObject.getString("AppID"));
                prefsEditor.putString("TAPDAQ_ClientKey", tapdaqObject.getString("Banner1"));


                JSONObject hkAdsObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(adNetworkHkAds);
                hkAdsShowStatus = hkAdsObject.getInt("ad_showAdStatus");
                String adgBaners = hkAdsObject.getString("Banner1");
                hkAdsBanner2 = hkAdsObject.getString("Banner2");
                // An empty Banner1 keeps the previous hkAdsIds array instead of clearing it.
                if (!adgBaners.isEmpty()) {
                    hkAdsIds = adgBaners.split(",");
                }

                // When APPSMANAGER is "off", Banner2 is forced to "off" whatever the server sent.
                if (appsManager.equals("off")) {
                    hkAdsBanner2 = "off";
                }


                hkAdsInterstitial1 = hkAdsObject.getString("Interstitial1");
                hkAdsInterstitial2 = hkAdsObject.getString("Interstitial2");




                // Commits only when every key parsed; any missing key throws before this line, so
                // none of these preference edits are saved, although static fields assigned before
                // the failure keep their new values.
                prefsEditor.commit();

            } catch (Exception e) {
                Log.e("eeee", e.getMessage());
            }

        }


        // Redirect takes precedence over the update prompt, and both take precedence over ads.
        if (prefs.getInt("app_redirectOtherAppStatus", 0) == 1) {
            showInstallAppDialog(prefs.getString("app_newPackageName", ""));
        } else if (prefs.getInt("app_updateAppDialogStatus", 0) == 1 && shouldShowUpdateDialog()) {
            // Passing the app's own package puts showInstallAppDialog into its update mode.
            showInstallAppDialog("" + activity.getPackageName());
        } else {
            // The SDKs are only initialised on this branch, so the dialog branches leave every
            // network uninitialised.
            initAdSdks();
            boolean needFrontOpenAd = prefs.getBoolean("app_AppOpenAdStatus", false);
            String frontAppOpenId = prefs.getString("AppOpenID", "");

            if (needAppOpenAd && !appOpenId.isEmpty() && isNetworkAvailable(activity)) {
                // the app open ad was already requested before the config was fetched
                if (appOpenReady) {
                    appOpenManager.showAd(new AppOpenManager.Listener() {
                        @Override
                        public void onSuccess() {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }
                    });
                } else {
                    // The load is still running, so this flag makes showAppOpenAd's listener show
                    // the ad when the load completes.
                    appOpenPending = true;
                }

            } else if (needFrontOpenAd && !frontAppOpenId.isEmpty() && isNetworkAvailable(activity)) {
                // App open start requested
                appOpenPending = true;
                // The app open ad is enabled only by the new configuration, so no load has started
                // yet; the flag is set before the load begins so its listener will show the ad.
                showAppOpenAd(activity, pendingCallback);
            } else {
                // No app open ad
                if (pendingCallback != null) {
                    // With no app open ad, startup continues at once.
                    pendingCallback.onFinished();
                    pendingCallback = null;
                }
            }
        }


    }

    /**
     * First banner path: uses bannerAdQueue, admobBannerId, an Audience Network banner or a Tapdaq
     * banner, through showNextBannerByNetwork. An HKAds entry is skipped on this path.
     */
    public void showBannerAds(Activity activity, ViewGroup adContainerView, String admobId, String fbNativeId) {
        this.activity = activity;
        admobBannerId = admobId;
        fbBannerId = fbNativeId;
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        boolean connected = isNetworkAvailable(activity);
        if (connected == false) {
            return;
        }

        if (adShowStatus == 0) {
            return;
        }

        // bannerCounter drives this path's alternate rotation and is separate from tapdaqCounter.
        bannerCounter++;
        int howShowAdStatus = prefs.getInt("app_howShowAdBanner", 0);
        String adPlatformSequenceString = prefs.getString("app_adPlatformSequenceBanner", "");
        String adPlatformalternateString = prefs.getString("app_alernateAdShowBanner", "");
        bannerAdQueue = new ArrayList<>();//create empty list
        if (howShowAdStatus == 0 && !adPlatformSequenceString.isEmpty()) {// in sequence
            String arr[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr.length; i++) {
                bannerAdQueue.add(arr[i]);
            }
        } else if (howShowAdStatus == 1 && !adPlatformalternateString.isEmpty()) {// in alternate

            String arr[] = adPlatformalternateString.split(",");
            for (int i = 0; i <= 10; i++) {
                if (bannerCounter % arr.length == i) {
                    bannerAdQueue.add(arr[i]);
                }
            }

            String arr2[] = adPlatformSequenceString.split(",");
            for (int i = 0; i < arr2.length; i++) {

                if (bannerAdQueue.size() != 0) {
                    if (!bannerAdQueue.get(0).equals(arr2[i])) {
                        bannerAdQueue.add(arr2[i]);
                    }
                }
            }
        }
        if (bannerAdQueue.size() != 0) {
            // Failures call showNextBannerFallback, which pops the head and tries the next entry.
            showNextBannerByNetwork(bannerAdQueue.get(0), adContainerView);
        }

    }

    /**
     * Same parse as applySettings, but with no dialogs and no app open handling, and it
     * initialises the SDKs itself after a successful commit. Requires prefs to be set; the callers
     * set it just before.
     */
    public final void loadSettingsFromPrefs() {
        String response = prefs.getString("response", "");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                JSONObject generalSetting = jsonObject.getJSONObject("APP_SETTINGS");


                appsManager = jsonObject.getString("APPSMANAGER");
                privacyPolicyLink = generalSetting.getString("app_privacyPolicyLink");//set privacy policy


                adShowStatus = generalSetting.getInt("app_adShowStatus");//set adNetwork  status
                mainClickCount = generalSetting.getInt("app_mainClickCntSwAd");
                innerClickCount = generalSetting.getInt("app_innerClickCntSwAd");

                boolean appOpenAdStatus = (generalSetting.getInt("app_AppOpenAdStatus") == 1) ? true : false;


                accountName = generalSetting.getString("app_accountName");


                prefsEditor.putString("app_accountName", generalSetting.getString("app_accountName"));
                prefsEditor.putString("app_privacyPolicyLink", privacyPolicyLink);
                prefsEditor.putInt("app_needInternet", (generalSetting.getInt("app_needInternet")));
                prefsEditor.putInt("app_updateAppDialogStatus", (generalSetting.getInt("app_updateAppDialogStatus")));
                prefsEditor.putString("app_versionCode", (generalSetting.getString("app_versionCode")));
                prefsEditor.putInt("app_redirectOtherAppStatus", (generalSetting.getInt("app_redirectOtherAppStatus")));
                prefsEditor.putString("app_newPackageName", (generalSetting.getString("app_newPackageName")));
                prefsEditor.putInt("app_dialogBeforeAdShow", (generalSetting.getInt("app_dialogBeforeAdShow")));

                prefsEditor.putInt("app_adShowStatus", adShowStatus);
                prefsEditor.putInt("app_howShowAdInterstitial", (generalSetting.getInt("app_howShowAdInterstitial")));
                prefsEditor.putString("app_adPlatformSequenceInterstitial", (generalSetting.getString("app_adPlatformSequenceInterstitial")));
                prefsEditor.putString("app_alernateAdShowInterstitial", (generalSetting.getString("app_alernateAdShowInterstitial")));
                prefsEditor.putInt("app_howShowAdNative", (generalSetting.getInt("app_howShowAdNative")));
                prefsEditor.putString("app_adPlatformSequenceNative", (generalSetting.getString("app_adPlatformSequenceNative")));
                prefsEditor.putString("app_alernateAdShowNative", (generalSetting.getString("app_alernateAdShowNative")));
                prefsEditor.putInt("app_howShowAdBanner", (generalSetting.getInt("app_howShowAdBanner")));
                prefsEditor.putString("app_adPlatformSequenceBanner", (generalSetting.getString("app_adPlatformSequenceBanner")));
                prefsEditor.putString("app_alernateAdShowBanner", (generalSetting.getString("app_alernateAdShowBanner")));
                prefsEditor.putInt("app_mainClickCntSwAd", mainClickCount);
                prefsEditor.putInt("app_innerClickCntSwAd", innerClickCount);
                prefsEditor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus);

                prefsEditor.putString("app_gamezopId", (generalSetting.getString("app_gamezopId")));
                prefsEditor.putString("app_qureka", (generalSetting.getString("app_qureka")));


                extra1 = generalSetting.getString("app_extra1");
                extra3 = generalSetting.getString("app_extra3");

                // Only this loader changes extra3 to "first" when APPSMANAGER is "on";
                // applySettings keeps the server value.
                if (appsManager.equals("on")) {
                    extra3 = "first";
                }


                //Ad Network Integration
                JSONObject adNetworkAdmob = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");
                admobShowStatus = adNetworkAdmob.getInt("ad_showAdStatus");
                admobFullScreenFormat = adNetworkAdmob.getString("ad_fullScreen");
                admobAppId = adNetworkAdmob.getString("AppID");
                admobBanner1 = adNetworkAdmob.getString("Banner1");
                admobInterstitial1 = adNetworkAdmob.getString("Interstitial1");
                admobInterstitial2 = adNetworkAdmob.getString("Interstitial2");
                admobInterstitial3 = adNetworkAdmob.getString("Interstitial3");
                admobInterstitial4 = adNetworkAdmob.getString("Interstitial4");
                admobInterstitial5 = adNetworkAdmob.getString("Interstitial5");
                admobNative1 = adNetworkAdmob.getString("Native1");
                admobNative2 = adNetworkAdmob.getString("Native2");
                admobRewardedVideo1 = adNetworkAdmob.getString("RewardedVideo1");
                admobRewardedInterstitial1 = adNetworkAdmob.getString("RewardedInterstitial1");
                admobAppOpen = adNetworkAdmob.getString("AppOpen");
                prefsEditor.putString("AppOpenID", adNetworkAdmob.getString("AppOpen"));

                JSONObject adNetworkFacebookAudienceNetwork = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                fbShowStatus = adNetworkFacebookAudienceNetwork.getInt("ad_showAdStatus");
                interstitialFormat = adNetworkFacebookAudienceNetwork.getString("ad_fullScreen");
                fbBanner1 = adNetworkFacebookAudienceNetwork.getString("Banner1");
                fbNativeBanner1 = adNetworkFacebookAudienceNetwork.getString("NativeBanner1");
                fbInterstitial1 = adNetworkFacebookAudienceNetwork.getString("Interstitial1");
                fbInterstitial2 = adNetworkFacebookAudienceNetwork.getString("Interstitial2");
                fbInterstitial3 = adNetworkFacebookAudienceNetwork.getString("Interstitial3");
                fbInterstitial4 = adNetworkFacebookAudienceNetwork.getString("Interstitial4");
                fbInterstitial5 = adNetworkFacebookAudienceNetwork.getString("Interstitial5");
                fbNative1 = adNetworkFacebookAudienceNetwork.getString("Native1");
                fbNativeId = fbNative1;
                fbNative2 = adNetworkFacebookAudienceNetwork.getString("Native2");
                fbRewardedVideo1 = adNetworkFacebookAudienceNetwork.getString("RewardedVideo1");

                JSONObject adNetworkAppNext = jsonObject.getJSONObject("PLACEMENT").getJSONObject("AppNext");
                prefsEditor.putString("APPNEXT_I1", adNetworkAppNext.getString("Interstitial1"));
                appNextBanner1 = adNetworkAppNext.getString("Banner1");
                appNextBanner2 = adNetworkAppNext.getString("Banner2");
                appNextBanner3 = adNetworkAppNext.getString("Banner3");


                JSONObject tapdaqObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(adNetworkTapdaq);

                tapdaqShowStatus = tapdaqObject.getInt("ad_showAdStatus");
                tapdaqFormat = tapdaqObject.getString("ad_fullScreen");
                prefsEditor.putString("TAPDAQ_AppID", tapdaqObject.getString("AppID"));
                prefsEditor.putString("TAPDAQ_ClientKey", tapdaqObject.getString("Banner1"));


                JSONObject hkAdsObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(adNetworkHkAds);
                hkAdsShowStatus = hkAdsObject.getInt("ad_showAdStatus");
                String adgBaners = hkAdsObject.getString("Banner1");
                hkAdsBanner2 = hkAdsObject.getString("Banner2");
                if (!adgBaners.isEmpty()) {
                    hkAdsIds = adgBaners.split(",");
                }

                if (appsManager.equals("off")) {
                    hkAdsBanner2 = "off";
                }


                hkAdsInterstitial1 = hkAdsObject.getString("Interstitial1");
                hkAdsInterstitial2 = hkAdsObject.getString("Interstitial2");


                prefsEditor.commit();

                // Runs only when the whole parse succeeded, so a malformed stored response leaves
                // the SDKs uninitialised.
                initAdSdks();

            } catch (Exception e) {
                Log.e("eeee", e.getMessage());
            }

        }
    }

    //return true if network availale other wise return false
    public boolean isNetworkAvailable(Activity activity) {

        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Appends the native banner layout without clearing the container, so the caller
     * (onMediaDownloaded) removes the old views first. unregisterView detaches the ad from any
     * views it was bound to before.
     */
    public final void inflateFbNativeBanner(NativeBannerAd nativeBannerAd, ViewGroup adContainerView) {
        nativeBannerAd.unregisterView();
        View adView = LayoutInflater.from(activity).inflate(R.layout.ads_nb_fb, null);
        adContainerView.addView(adView);

        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is tied to the NativeAdLayout inside the inflated view and replaces
        // any earlier one in the container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);


        TextView nativeAdCallToAction = adView.findViewById(R.id.b_name);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdBodyText());


        // Register the title, CTA, icon and text to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);

        // The icon MediaView is passed as the ad's icon view; the title, CTA, icon and text are
        // clickable.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Replaces the container's contents with an AdMob native layout. The headline and media are
     * always set; body, CTA, icon, rating and advertiser are hidden when the ad has no value for
     * them.
     */
    public final void inflateAdmobNative(com.google.android.gms.ads.nativead.NativeAd nativead, ViewGroup adContainerView) {
        adContainerView.setVisibility(View.VISIBLE);
        View adView = LayoutInflater.from(activity).inflate(R.layout.ads_native_admob, null);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        NativeAdView adViewLayout = adView.findViewById(R.id.uadview);
        // The views are registered with NativeAdView before they are filled, so the getters below
        // return these same views.
        adViewLayout.setMediaView((com.google.android.gms.ads.nativead.MediaView) adViewLayout.findViewById(R.id.ad_media));

        adViewLayout.setHeadlineView(adViewLayout.findViewById(R.id.ad_headline));
        adViewLayout.setBodyView(adViewLayout.findViewById(R.id.ad_body));
        adViewLayout.setCallToActionView(adViewLayout.findViewById(R.id.ad_call_to_action));
        adViewLayout.setIconView(adViewLayout.findViewById(R.id.ad_app_icon));
        adViewLayout.setPriceView(adViewLayout.findViewById(R.id.ad_price));

        adViewLayout.setStarRatingView(adViewLayout.findViewById(R.id.ad_stars));
        adViewLayout.setStoreView(adViewLayout.findViewById(R.id.ad_store));
        adViewLayout.setAdvertiserView(adViewLayout.findViewById(R.id.ad_advertiser));

        ((TextView) adViewLayout.getHeadlineView()).setText(nativead.getHeadline());
        adViewLayout.getMediaView().setMediaContent(nativead.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativead.getBody() == null) {
            adViewLayout.getBodyView().setVisibility(View.GONE);
        } else {
            adViewLayout.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViewLayout.getBodyView()).setText(nativead.getBody());
        }

        if (nativead.getCallToAction() == null) {
            adViewLayout.getCallToActionView().setVisibility(View.GONE);
        } else {
            adViewLayout.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adViewLayout.getCallToActionView()).setText(nativead.getCallToAction());
        }

        if (nativead.getIcon() == null) {
            adViewLayout.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViewLayout.getIconView()).setImageDrawable(nativead.getIcon().getDrawable());
            adViewLayout.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativead.getStarRating() == null) {
            adViewLayout.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adViewLayout.getStarRatingView()).setRating(nativead.getStarRating().floatValue());
            adViewLayout.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativead.getAdvertiser() == null) {
            adViewLayout.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adViewLayout.getAdvertiserView()).setText(nativead.getAdvertiser());
            adViewLayout.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adViewLayout.setNativeAd(nativead);
    }

    /**
     * Replaces the container's contents with an Audience Network native layout. The CTA stays
     * INVISIBLE rather than GONE when there is none, so the layout keeps its space.
     */
    public final void inflateFbNative(NativeAd nativeAd, ViewGroup adContainerView) {
        adContainerView.setVisibility(View.VISIBLE);
        nativeAd.unregisterView();
        View adView = LayoutInflater.from(activity).inflate(R.layout.ads_native_fb, null);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        // Create native UI using the ad metadata.

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the views that listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);
        // The media view and the icon are passed separately, and five views are registered as
        // clickable.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Initialises each enabled network. It uses the activity field, so that field must be set
     * first. It is called again after each successful parse, which initialises the SDKs once more.
     */
    public final void initAdSdks() {
        if (admobShowStatus == 1) {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                }
            });
        }

        if (fbShowStatus == 1) {
            AudienceNetworkAds.initialize(activity);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH"); // Test Device ID
        }

        String appId = prefs.getString("TAPDAQ_AppID", "");
        String clinetKey = prefs.getString("TAPDAQ_ClientKey", "");
        // Tapdaq starts only when enabled and both stored ids are non-empty; otherwise it is
        // silently skipped and its loads and shows depend on the SDK's own state.
        if (tapdaqShowStatus == 1 && !appId.isEmpty() && !clinetKey.isEmpty()) {
            TapdaqConfig config = Tapdaq.getInstance().config();
            config.y(TapdaqStatus.TRUE);
            config.q(TapdaqStatus.TRUE);
            config.o(TapdaqStatus.FALSE);
            config.p(true);
            Tapdaq.getInstance().initialize(activity, appId, clinetKey, config, new TapdaqInitCallback() {
                @Override
                public void onInitFailed(TMAdError tmError) {
                    super.onInitFailed(tmError);
                }

                @Override
                public void onInitialized() {
                    super.onInitialized();
                }
            });

        }
    }


    /**
     * Finishes the pending callback at most once; a second call, or a call with no callback set,
     * does nothing.
     */
    public void clearPendingCallback() {
        if (pendingCallback != null) {
            pendingCallback.onFinished();
            pendingCallback = null;
        }
    }

    /**
     * Loads an app open ad for later use with showPendingAppOpen. It runs when AdMob is enabled or
     * a placement is given: with AdMob off and placement "home" it still loads, while with AdMob
     * off and an empty placement it returns.
     */
    public void initAppOpenManager(Activity activity, String placement) {
        // App Open AD Manager
        boolean showAppOpen = admobShowStatus != 0 || !placement.isEmpty();
        if (!showAppOpen) {
            return;
        }

        // Only one manager at a time; while a load is running or an ad is waiting, further calls
        // change nothing.
        if (pendingAppOpenManager != null) return;
        lastAppOpenPlacement = placement;

        pendingAppOpenManager = new AppOpenManager(activity, placement);

        pendingAppOpenManager.loadAd(new AppOpenManager.Listener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s) {
                // Clearing on failure lets the next call start a fresh load; showPendingAppOpen
                // treats null as "nothing to show".
                pendingAppOpenManager = null;
            }
        });
    }

    /**
     * The id is recorded before the load result arrives, so preloadAds won't request the same id
     * again; AdmobInterstitialLoadCallback stores the loaded ad or null.
     */
    public final void loadAdmobInterstitial(Activity activity, String id) {
        lastAdmobInterstitialId = id;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new AdmobInterstitialLoadCallback(this, activity));
    }

    public final void loadAdmobRewardedInterstitial(Activity activity, String id) {

        // The result goes to AdmobRewardedLoadCallback, which sets admobRewardedAd or clears it on
        // failure.
        RewardedInterstitialAd.load(activity, id, new AdRequest.Builder().build(), new AdmobRewardedLoadCallback(this, activity));


    }


    /**
     * Starts the startup app open load with a new AppOpenManager. Completion goes through the
     * pendingCallback field, which fetchConfig has already set.
     */
    public final void showAppOpenAd(Activity activity, AdCallback callback) {
        appOpenManager = new AppOpenManager(activity);
        appOpenManager.loadAd(new AppOpenManager.Listener() {
            @Override
            public void onSuccess() {
                // Marking ready lets applySettings show the ad at once if it runs after this.
                appOpenReady = true;
                if (appOpenPending) {
                    appOpenManager.showAd(new AppOpenManager.Listener() {
                        @Override
                        public void onSuccess() {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                // Ready is set on failure too, and showAd is still attempted; either result of
                // showAd finishes the callback, so startup continues.
                appOpenReady = true;
                if (appOpenPending) {
                    appOpenManager.showAd(new AppOpenManager.Listener() {
                        @Override
                        public void onSuccess() {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onFinished();
                                pendingCallback = null;
                            }
                        }
                    });
                }
            }


        });
    }



    /**
     * Replaces fbInterstitialAd with a new ad for this placement and starts loading it. When the
     * user dismisses it, the same object reloads for the next show and the pending callback
     * finishes.
     */
    public final void loadFbInterstitial(Activity activity, String id) {
        fbInterstitialAd = new InterstitialAd(activity, id);
        InterstitialAdListener adListener = new AbstractAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The reload starts before the callback runs, so the next interstitial is already
                // loading when the caller continues.
                fbInterstitialAd.loadAd();
                clearPendingCallback();
            }
        };

        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

    }

    /**
     * Replaces fbNativeAd at once, so until the new ad loads, isAdLoaded on the field reports
     * false and the dispatcher falls back. An empty placement keeps the previous object; any
     * exception is swallowed.
     */
    public final void loadFbNativeAdInternal(Activity activity, String placementId) {
        try {
            if (!placementId.isEmpty()) {

                fbNativeAd = new NativeAd(activity, placementId);

                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Native ad failed to load
                        Log.e("eooeoeo", "" + error.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbNativeAd != null && fbNativeAd != ad) {
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                // Request an ad
                fbNativeAd.loadAd(
                        fbNativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
            }
        } catch (Exception e) {

        }

    }




    /**
     * Requests a Tapdaq native ad under tapdaqTag for the full-screen native format; on load
     * failure tapdaqNativeAd is cleared, so the dispatcher's native branch, which requires it
     * non-null, is skipped.
     */
    public final void loadTapdaqInterstitialAd(Activity activity) {
        final TapdaqNativeCallback interstitialAdlistener = new TapdaqNativeCallback() {
            @Override
            public void onLoadFailed(TMAdError tmAdError) {
                super.onLoadFailed(tmAdError);
                tapdaqNativeAd = null;
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
            }


            @Override
            public void onDisplayFailed(TMAdError tmAdError) {
                super.onDisplayFailed(tmAdError);
            }

            @Override
            public void onRefreshFailed(TMAdError tmAdError) {
                super.onRefreshFailed(tmAdError);
            }
        };

        Tapdaq.getInstance().loadNativeAd(activity, tapdaqTag, interstitialAdlistener);
    }

    /**
     * Used for every Tapdaq interstitial load and show. A load failure is only logged, closing the
     * ad finishes the pending callback, and a display failure moves to the next queued network
     * with the activity field.
     */
    public class TapdaqFailListener extends TMAdListener {
        @Override
        public void onLoadFailed(TMAdError tmAdError) {
            super.onLoadFailed(tmAdError);
            String errAdShowError = tmAdError.getErrorMessage();
            Log.e("tapdaq_fail_load", errAdShowError);
        }

        @Override
        public void onClosed() {
            super.onClosed();
            // A closed Tapdaq interstitial finishes the pending callback, so the caller continues
            // after the ad.
            clearPendingCallback();
        }

        @Override
        public void onDisplayFailed(TMAdError tmAdError) {
            super.onDisplayFailed(tmAdError);
            // A display failure moves to the next queued network, as if this one had not been
            // ready.
            advanceInterstitialQueue(activity);
        }
    }


    /**
     * Starts loads ahead of showInterstitialAd. The second argument is the AdMob interstitial unit
     * and the third the Audience Network interstitial placement; that parameter shadows the field
     * of the same name, which this method leaves unchanged.
     */
    public void preloadAds(Activity _activity, String newInterstitialId1, String fbNativeBannerId) {
        activity = _activity;
        // General Settings fetch
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        boolean connected = isNetworkAvailable(activity);
        if (connected == false) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        if (admobShowStatus == 1) {

            // A repeat call with the same id does not reload; after a show or a failure the
            // dispatcher reloads lastAdmobInterstitialId itself.
            if (!newInterstitialId1.isEmpty() && !lastAdmobInterstitialId.equals(newInterstitialId1)) {
                loadAdmobInterstitial(activity, newInterstitialId1);
            }

            // The rewarded interstitial loads only when the AdMob format is not plain
            // "interstitial" and before the first AdMob dispatch, while admobInterstitialCount is
            // still 0.
            if (!admobRewardedInterstitial1.isEmpty() && !admobFullScreenFormat.equals("interstitial")) {
                if (admobInterstitialCount == 0) {
                    loadAdmobRewardedInterstitial(activity, admobRewardedInterstitial1);
                }
            }

        }


        if (fbShowStatus == 1) {
            if (!fbNativeBannerId.isEmpty() && !lastFbInterstitialId.equals(fbNativeBannerId)) {
                // Recorded before the load, so the same placement is not requested twice; the
                // dismiss listener in loadFbInterstitial handles reloading.
                lastFbInterstitialId = fbNativeBannerId;
                loadFbInterstitial(activity, fbNativeBannerId);
            }


            // The native full-screen ad is needed only for the "native" or "alternate" formats,
            // and it uses the fbNativeId last set by config or a native show call.
            if (!fbNativeId.isEmpty() && !interstitialFormat.equals("interstitial")) {
                loadFbNativeAdInternal(activity, fbNativeId);
            }


        }

        if (tapdaqShowStatus == 1) {
            // The Tapdaq interstitial always preloads when enabled; the native variant also loads
            // when the format is not plain "interstitial".
            Tapdaq.getInstance().loadInterstitial(activity, tapdaqTag, new TapdaqFailListener());//preload

            if (!tapdaqFormat.equals("interstitial")) {
                loadTapdaqInterstitialAd(activity);
            }
        }

    }


    /**
     * Pops the failed head of bannerAdQueue and tries the next; when none remain it stops, leaving
     * the container as the last attempt left it.
     */
    public final void showNextBannerFallback(ViewGroup adContainerView) {
        if (bannerAdQueue.size() != 0) {
            bannerAdQueue.remove(0);
            if (bannerAdQueue.size() != 0) {
                showNextBannerByNetwork(bannerAdQueue.get(0), adContainerView);
            }
        }
    }


    /**
     * The common failure path for interstitials: pops the failed head and dispatches the next.
     * When nothing remains, it finishes the callback, so the caller always continues. Example:
     * queue [Admob, HKAds], with Admob not loaded, gives HKAds; if that fails too, the queue is
     * empty and onFinished runs.
     */
    public final void advanceInterstitialQueue(Activity activity) {
        if (interstitialAdQueue.size() != 0) {
            interstitialAdQueue.remove(0);
            if (interstitialAdQueue.size() != 0) {
                showInterstitialByNetwork(interstitialAdQueue.get(0), activity);
            } else {
                clearPendingCallback();
            }
        } else {
            clearPendingCallback();
        }
    }


    /**
     * Pops the failed head of bannerQueue and tries the next; an empty queue ends silently.
     */
    public final void showNextBannerQueued(ViewGroup adContainer) {
        if (bannerQueue.size() != 0) {
            bannerQueue.remove(0);
            if (bannerQueue.size() != 0) {
                showBannerByNetwork(bannerQueue.get(0), adContainer);
            }
        }
    }


    // populates the NativeAdLayout used by the native interstitial dialog
    public void populateNativeAd(Activity activity, NativeAdLayout nativeAdLayout) {

        try {
            nativeAdLayout.setVisibility(View.VISIBLE);
            // Unregister last ad
            if (fbNativeAd != null) {
                // Unbinds fbNativeAd from the views of its previous show before binding it to the
                // new layout.
                fbNativeAd.unregisterView();
            }

            LayoutInflater inflater = LayoutInflater.from(activity);
            // Add the Ad view into the ad container.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.in_fb_netive_add_cusom, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Set the Text.
            nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
            ((TextView) adView.findViewById(R.id.native_ad_body)).setText(fbNativeAd.getAdBodyText());
            ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(fbNativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
            sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());


            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            // Only the title and CTA are clickable here, unlike the embedded native layouts.
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            fbNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }


    /**
     * Pops the failed head of nativeAdQueue and tries the next; an empty queue ends silently.
     */
    public final void showNextNativeQueued(ViewGroup adContainerView) {
        if (nativeAdQueue.size() != 0) {
            nativeAdQueue.remove(0);
            if (nativeAdQueue.size() != 0) {
                showNativeByNetwork(nativeAdQueue.get(0), adContainerView);
            }
        }
    }

    /**
     * Opens the URL in a custom tab with the app's primary colour as the toolbar, with the intent
     * restricted to one fixed browser package. Any exception, including no such browser installed,
     * is swallowed and nothing opens.
     */
    public void openCustomTab(Activity activity, String url) {
        try {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            int color = ContextCompat.getColor(activity, R.color.colorPrimary);
            builder.setToolbarColor(color);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
        }

    }

    // Open Play Store Method
    public void openPlayStore(Activity activity, String packageName) {

        // Tries the store app's market URI first; if no activity handles it, it opens the store's
        // web page for the same package instead.
        try {
            Intent appNextPlaystore = new Intent(Intent.ACTION_VIEW);
            appNextPlaystore.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(appNextPlaystore);
        } catch (ActivityNotFoundException anfe) {
            Intent appNextPlaystore = new Intent(Intent.ACTION_VIEW);
            appNextPlaystore.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            activity.startActivity(appNextPlaystore);
        }

    }

    /**
     * Shows a standard AdMob banner in the showBannerAds path; an empty id or disabled status
     * moves to the next queued network.
     */
    public final void loadAdmobBannerAd(ViewGroup adContainerView) {
        if (admobBannerId.isEmpty() || admobShowStatus == 0) {
            showNextBannerFallback(adContainerView);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(admobBannerId);
        adView.loadAd(new AdRequest.Builder().build());

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clears the container before falling back, so a later network starts from an
                // empty view.
                adContainerView.removeAllViews();
                showNextBannerFallback(adContainerView);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner replaces the container's contents only after it has loaded, so a
                // failing banner never appears.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        };
        adView.setAdListener(adListener);

    }

    /**
     * Loads an AdMob native ad into the container through inflateAdmobNative; an empty id,
     * disabled status or load failure moves to the next queued native network.
     */
    public final void loadAdmobNativeAd(ViewGroup adContainerView) {
        if (admobNativeId.isEmpty() || admobShowStatus == 0) {
            showNextNativeQueued(adContainerView);
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, admobNativeId);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                inflateAdmobNative(unifiedNativeAd, adContainerView);
            }
        });

        // Method to handle failures.
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                showNextNativeQueued(adContainerView);
            }
        }).withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The showBannerAd path's AdMob banner, using admobBannerId2 and bannerQueue; otherwise it is
     * the same as loadAdmobBannerAd.
     */
    public final void loadAdmobBannerFallback(ViewGroup adContainerView) {
        if (admobBannerId2.isEmpty() || admobShowStatus == 0) {
            showNextBannerQueued(adContainerView);
            return;

        }
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(admobBannerId2);
        adView.loadAd(new AdRequest.Builder().build());

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adContainerView.removeAllViews();
                showNextBannerQueued(adContainerView);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainerView.removeAllViews();
                adContainerView.addView(adView);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        };
        adView.setAdListener(adListener);
    }


    /**
     * Shows the ad prepared by initAppOpenManager and finishes the given callback afterwards; with
     * nothing prepared, the callback finishes at once.
     */
    public void showPendingAppOpen(Activity activity, AdCallback callback) {
        this.pendingCallback = callback;
        if (pendingAppOpenManager == null) {// its load failed: no app open ad to show
            clearPendingCallback();
            return;
        }
        pendingAppOpenManager.showAd(new AppOpenManager.Listener() {
            @Override
            public void onSuccess() {
                // Cleared before re-arming, because initAppOpenManager returns early while this
                // field is non-null.
                pendingAppOpenManager = null;

                // prepare next app open
                initAppOpenManager(activity, lastAppOpenPlacement);

                if (pendingCallback != null) {
                    pendingCallback.onFinished();
                    pendingCallback = null;
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed show also clears the slot and starts a fresh load, so the next call has
                // a chance to show an ad.
                pendingAppOpenManager = null;

                // prepare next app open
                initAppOpenManager(activity, lastAppOpenPlacement);

                if (pendingCallback != null) {
                    pendingCallback.onFinished();
                    pendingCallback = null;
                }
            }
        });
    }


    /**
     * Dispatcher for the showBannerAds path. It has no HKAds branch, so an HKAds entry, an unknown
     * name or a disabled network passes to the next entry.
     */
    public void showNextBannerByNetwork(String adType, ViewGroup adContainerView) {
        if (adType.equals("Admob") && admobShowStatus == 1) {
            loadAdmobBannerAd(adContainerView);
        } else if (adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbBannerAd(adContainerView);
        } else if (adType.equals(adNetworkTapdaq) && tapdaqShowStatus == 1) {
            loadTapdaqBannerAd(adContainerView);
        } else {
            showNextBannerFallback(adContainerView);
        }
    }

    /**
     * Shows the loaded fbNativeAd in a full-screen dialog. Closing it destroys the ad, starts the
     * next native load and finishes the pending callback. If building the dialog throws, the next
     * queued network is tried instead.
     */
    public final void showFbNativeInterstitial(Activity activity) {
        try {
            Dialog bfanDialog = new Dialog(activity, R.style.interstitial_full_screen_theme);
            bfanDialog.setContentView(R.layout.interstitial_dialog);

            ImageView ImgClose = bfanDialog.findViewById(R.id.ImgClose);
            NativeAdLayout adView = bfanDialog.findViewById(R.id.native_ad_container);
            populateNativeAd(activity, adView);

            ImgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bfanDialog.dismiss();
                }
            });

            bfanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The native ad is single-use here, so it is destroyed and reloaded under
                    // fbNativeId before the caller continues.
                    fbNativeAd.destroy();
                    loadFbNativeAdInternal(activity, fbNativeId);
                    clearPendingCallback();
                }
            });

            bfanDialog.show();
        } catch (Exception e) {
            advanceInterstitialQueue(activity);
        }

    }

    /**
     * Shows a 50dp-high Audience Network banner in the showBannerAds path; an empty id, disabled
     * status or load error moves to the next network.
     */
    public final void loadFbBannerAd(ViewGroup adContainerView) {
        if (fbBannerId.isEmpty() || fbShowStatus == 0) {
            showNextBannerFallback(adContainerView);
            return;
        }
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, fbBannerId, AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                showNextBannerFallback(adContainerView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Loads an Audience Network native ad into the container; an empty id, disabled status or
     * error moves to the next native network.
     */
    public final void loadFbNativeInto(ViewGroup adContainerView) {
        if (fbNativeId.isEmpty() || fbShowStatus == 0) {
            showNextNativeQueued(adContainerView);
            return;
        }
        final NativeAd nativeAd = new NativeAd(activity, fbNativeId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }


            @Override
            public void onError(Ad ad, AdError error) {
                showNextNativeQueued(adContainerView);
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad requested here is shown
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate UI
                inflateFbNative(nativeAd, adContainerView);
            }


            @Override
            public void onAdClicked(Ad ad) {

            }


            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Loads an Audience Network native banner for the showBannerAd path. Inflation waits until
     * onAdLoaded has requested the media and onMediaDownloaded has fired; an empty id, disabled
     * status or error moves to the next entry in bannerQueue.
     */
    public final void loadFbNativeBannerInto(ViewGroup adContainerView) {
        if (fbNativeBannerId.isEmpty() || fbShowStatus == 0) {
            showNextBannerQueued(adContainerView);
            return;
        }
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbNativeBannerId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                adContainerView.removeAllViews();
                adContainerView.setVisibility(View.VISIBLE);
                inflateFbNativeBanner(nativeBannerAd, adContainerView);
            }


            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
                showNextBannerQueued(adContainerView);
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad requested here is used
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Media is fetched explicitly, and only its completion callback builds the views.
                nativeBannerAd.downloadMedia();
            }


            @Override
            public void onAdClicked(Ad ad) {
            }


            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * The HKAds interstitial: a dialog built from the next marketed MoreApp item, whose dismissal
     * finishes the pending callback. With no item, the next queued network is tried.
     */
    public final void showCustomInterstitial(Activity activity) {
        MoreApp item = pickMoreAppItem(activity);
        if (item != null) {
            Dialog bfanDialog = new Dialog(activity, R.style.Theme_Dialog);
            bfanDialog.setContentView(R.layout.cust_int);



            ImageView icon = bfanDialog.findViewById(R.id.native_ad_icon);

            Glide.with(activity).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);

            ImageView media = bfanDialog.findViewById(R.id.native_ad_media);
            Glide.with(activity).load(item.getBanner()).diskCacheStrategy(DiskCacheStrategy.ALL).into(media);

            TextView title = bfanDialog.findViewById(R.id.native_ad_title);
            title.setText(item.getName());

            TextView body = bfanDialog.findViewById(R.id.native_ad_social_context);
            body.setText(item.getShortDescription());

            View mHkAds = bfanDialog.findViewById(R.id.native_ad_call_to_action);

            ImageView closeImg = bfanDialog.findViewById(R.id.ImgClose);


            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bfanDialog.dismiss();
                }
            });

            mHkAds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String opendUrlBannerOne = item.getPackageName();
                    // A value containing "http" opens as a web link; any other value is treated as
                    // a package name and opens the store's details URI, for example a value of
                    // "some.app" opens that app's store page.
                    if (opendUrlBannerOne.contains("http")) {
                        Uri webpage = Uri.parse(opendUrlBannerOne);
                        Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(myWebLink);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + opendUrlBannerOne)));
                    }

                }
            });

            bfanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearPendingCallback();
                }
            });

            // Counted before the dialog shows, so the next custom ad picks the following item.
            adShownCount++;
            bfanDialog.show();
        } else {
            advanceInterstitialQueue(activity);
        }

    }

    /**
     * Fills the native container with a large custom ad for the next marketed item; with no item,
     * or if its banner image fails to load, the next native network is tried.
     */
    public final void showCustomLargeAd(ViewGroup adContainerView) {
        MoreApp item = pickMoreAppItem(activity);
        if (item != null) {

            View mLayout = LayoutInflater.from(activity).inflate(R.layout.cust_large, adContainerView, false);


            ImageView mediaImg = mLayout.findViewById(R.id.media_view);
            ImageView iconImg = mLayout.findViewById(R.id.icon);
            TextView primary = mLayout.findViewById(R.id.primary);
            TextView body = mLayout.findViewById(R.id.body);


            primary.setText(item.getName());
            body.setText(item.getShortDescription());


            mLayout.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String opendUrlBannerOne = item.getPackageName();
                    if (opendUrlBannerOne.contains("http")) {
                        Uri webpage = Uri.parse(opendUrlBannerOne);
                        Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(myWebLink);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + opendUrlBannerOne)));
                    }

                }
            });

            Glide.with(activity).load(item.getBanner()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The banner image decides the ad: if it can't load, the layout is
                            // removed and the next native network takes the container.
                            adContainerView.removeAllViews();
                            showNextNativeQueued(adContainerView);
                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }
            ).into(mediaImg);

            Glide.with(activity).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconImg);
            iconImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String opendUrlBannerOne = item.getPackageName();
                    if (opendUrlBannerOne.contains("http")) {
                        Uri webpage = Uri.parse(opendUrlBannerOne);
                        Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(myWebLink);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + opendUrlBannerOne)));
                    }
                }
            });


            // The layout is attached before the images finish loading; the failure listener above
            // may remove it again.
            adContainerView.removeAllViews();
            adContainerView.addView(mLayout);
            adShownCount++;
        } else {
            showNextNativeQueued(adContainerView);
        }
    }

    /**
     * Fills a banner container from bannerQueue's path with a small custom ad for the next
     * marketed item; if there is no item or its logo fails to load, the next banner entry is
     * tried.
     */
    public final void showCustomSmallAd(ViewGroup adContainerView) {
        MoreApp item = pickMoreAppItem(activity);
        if (item != null) {

            View mLayout = LayoutInflater.from(activity).inflate(R.layout.cust_small, adContainerView, false);
            ImageView iconImg = mLayout.findViewById(R.id.icon);


            Glide.with(activity).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            adContainerView.removeAllViews();
                            showNextBannerQueued(adContainerView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }
            ).into(iconImg);

            TextView primary = mLayout.findViewById(R.id.primary);
            TextView secondary = mLayout.findViewById(R.id.secondary);

            primary.setText(item.getName());
            secondary.setText(item.getShortDescription());


            mLayout.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String opendUrlBannerOne = item.getPackageName();

                    if (opendUrlBannerOne.contains("http")) {
                        Uri webpage = Uri.parse(opendUrlBannerOne);
                        Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(myWebLink);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + opendUrlBannerOne)));
                    }

                }
            });


            adContainerView.removeAllViews();
            adContainerView.addView(mLayout);
            adShownCount++;
        } else {
            showNextBannerQueued(adContainerView);
        }
    }


    /**
     * Dispatches one queue entry. It resolves each network's format, then shows a ready ad
     * (optionally after a countdown dialog) or starts a reload and advances the queue. Every
     * branch either shows something whose close or failure finishes the callback, or calls
     * advanceInterstitialQueue.
     */
    public final void showInterstitialByNetwork(String adType, Activity activity) {
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("response", "").isEmpty()) {
                loadSettingsFromPrefs();
            }
        }
        // 1 means a countdown dialog of dialogSeconds precedes AdMob, Audience Network and Tapdaq
        // interstitial shows.
        int showDailog = prefs.getInt("app_dialogBeforeAdShow", 0);
        // Built on every call even when it is never shown, and not cancellable, so only the
        // timer's onFinish dismisses it.
        progressDialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.ad_progress_dialog, null);
        progressDialog.setContentView(dialogLayout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // "alternate" picks a format by that network's count: fbInterstitialCount 0 gives
        // "interstitial", 1 gives "native", 2 gives "interstitial". Any other value is used as it
        // stands.
        String fbAdTypFins = (interstitialFormat.equals("alternate")) ? (fbInterstitialCount % 2 == 0) ? "interstitial" : "native" : interstitialFormat;
        String tapdaFinl = (tapdaqFormat.equals("alternate")) ? (tapdaqInterstitialCount % 2 == 0) ? "interstitial" : "native" : tapdaqFormat;
        String admobFin = (admobFullScreenFormat.equals("alternate")) ? (admobInterstitialCount % 2 == 0) ? "interstitial" : "RewardedInterstitial" : admobFullScreenFormat;
        OnUserEarnedRewardListener adCallback = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
            }
        };
        if (adType.equals("Admob") && admobShowStatus == 1 && admobFin.equals("interstitial")) {
            // The count rises on every attempt, loaded or not, so "alternate" flips even after a
            // failed attempt.
            admobInterstitialCount++;
            if (admobInterstitialAd != null) {
                // The dialog is skipped for a finishing activity, because showing a dialog on it
                // would fail.
                if (showDailog == 1 && !activity.isFinishing()) {
                    progressDialog.show();
                    CircularProgressIndicator progress =
                            dialogLayout.findViewById(R.id.circular_progress);
                    progress.setProgress(0, 100);

                    new CountDownTimer(dialogSeconds * 1000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // millisUntilFinished / 10 is integer division, and so is the division
                            // by dialogSeconds, before the result becomes a double. With
                            // dialogSeconds 2: 2000 ms gives 200 / 2 = 100, 1000 ms gives 50 and 0
                            // ms gives 0, so the ring counts down from full.
                            double sec = (millisUntilFinished / 10) / dialogSeconds;
                            progress.setProgress(sec, 100);
                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            admobInterstitialAd.show(activity);
                        }
                    }.start();
                } else {
                    admobInterstitialAd.show(activity);
                }

            } else {
                // Nothing was loaded, so a reload of the last unit starts for a later call and
                // this attempt passes to the next network.
                if (!lastAdmobInterstitialId.isEmpty()) {
                    loadAdmobInterstitial(activity, lastAdmobInterstitialId);
                }
                advanceInterstitialQueue(activity);
            }
        } else if (adType.equals("Admob") && admobShowStatus == 1 && admobFin.equals("RewardedInterstitial")) {
            admobInterstitialCount++;
            if (admobRewardedAd != null) {
                if (showDailog == 1 && !activity.isFinishing()) {
                    progressDialog.show();
                    CircularProgressIndicator progress =
                            dialogLayout.findViewById(R.id.circular_progress);
                    progress.setProgress(0, 100);

                    new CountDownTimer(dialogSeconds * 1000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            double sec = (millisUntilFinished / 10) / dialogSeconds;
                            progress.setProgress(sec, 100);
                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            admobRewardedAd.show(AdManager.this.activity, adCallback);
                        }
                    }.start();
                } else {
                    admobRewardedAd.show(this.activity, adCallback);
                }

            } else {
                // Without a rewarded ad, a loaded plain interstitial is shown instead; otherwise
                // both formats are reloaded if missing and the queue advances.
                if (admobInterstitialAd != null) {
                    admobInterstitialAd.show(activity);
                } else {
                    if (!admobRewardedInterstitial1.isEmpty() && admobRewardedAd == null) {
                        loadAdmobRewardedInterstitial(this.activity, admobRewardedInterstitial1);
                    }

                    if (!lastAdmobInterstitialId.isEmpty() && admobInterstitialAd == null) {
                        loadAdmobInterstitial(activity, lastAdmobInterstitialId);
                    }

                    advanceInterstitialQueue(activity);
                }


            }
        } else if (adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbInterstitialAd != null && fbAdTypFins.equals("interstitial")) {
            fbInterstitialCount++;
            if (fbInterstitialAd.isAdLoaded()) {
                if (showDailog == 1 && !activity.isFinishing()) {
                    progressDialog.show();
                    CircularProgressIndicator progress =
                            dialogLayout.findViewById(R.id.circular_progress);
                    progress.setProgress(0, 100);

                    new CountDownTimer(dialogSeconds * 1000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            double sec = (millisUntilFinished / 10) / dialogSeconds;
                            progress.setProgress(sec, 100);

                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            fbInterstitialAd.show();
                        }
                    }.start();
                } else {
                    fbInterstitialAd.show();
                }


            } else {
                // Loading restarts on the same object for the next call, while this attempt passes
                // to the next network.
                fbInterstitialAd.loadAd();
                advanceInterstitialQueue(activity);
            }
        } else if (adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbNativeAd != null && fbAdTypFins.equals("native")) {
            // The native format shows fbNativeAd in a dialog when it is loaded, and otherwise
            // falls back to a loaded Audience Network interstitial.
            fbInterstitialCount++;
            if (fbNativeAd.isAdLoaded() && !activity.isFinishing()) {
                showFbNativeInterstitial(activity);
            } else {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                } else {
                    if (fbInterstitialAd != null && !fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.loadAd();
                    }

                    // Reloads only when the native ad is not loaded; loadFbNativeAdInternal swaps
                    // in a new object.
                    if (!fbNativeAd.isAdLoaded()) {
                        loadFbNativeAdInternal(activity, fbNativeId);
                    }

                    advanceInterstitialQueue(activity);
                }


            }

        } else if (adType.equals(adNetworkTapdaq) && tapdaqShowStatus == 1 && tapdaFinl.equals("interstitial")) {
            // Tapdaq interstitial: readiness comes from the SDK for tapdaqTag; TapdaqFailListener
            // handles close and display failure.
            tapdaqInterstitialCount++;
            if (Tapdaq.getInstance().isInterstitialReady(activity, tapdaqTag)) {

                if (showDailog == 1 && !activity.isFinishing()) {
                    progressDialog.show();
                    CircularProgressIndicator progress =
                            dialogLayout.findViewById(R.id.circular_progress);
                    progress.setProgress(0, 100);

                    new CountDownTimer(dialogSeconds * 1000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            double sec = (millisUntilFinished / 10) / dialogSeconds;
                            progress.setProgress(sec, 100);

                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            Tapdaq.getInstance().showInterstitial(activity, tapdaqTag, new TapdaqFailListener());
                        }
                    }.start();
                } else {
                    Tapdaq.getInstance().showInterstitial(activity, tapdaqTag, new TapdaqFailListener());
                }


            } else {
                Tapdaq.getInstance().loadInterstitial(activity, tapdaqTag, new TapdaqFailListener());//preload
                advanceInterstitialQueue(activity);
            }


        } else if (adType.equals(adNetworkTapdaq) && tapdaqShowStatus == 1 && tapdaqNativeAd != null && tapdaFinl.equals("native")) {
            // The branch condition already requires tapdaqNativeAd, so the fallback below runs
            // only when the activity is finishing.
            tapdaqInterstitialCount++;
            if (tapdaqNativeAd != null && !activity.isFinishing()) {
                showTapdaqNativeInterstitial(activity);
            } else {

                if (Tapdaq.getInstance().isInterstitialReady(activity, tapdaqTag)) {
                    Tapdaq.getInstance().showInterstitial(activity, tapdaqTag, new TapdaqFailListener());
                } else {
                    if (!Tapdaq.getInstance().isInterstitialReady(activity, tapdaqTag)) {
                        Tapdaq.getInstance().loadInterstitial(activity, tapdaqTag, new TapdaqFailListener());//preload
                    }

                    if (tapdaqNativeAd == null) {
                        loadTapdaqInterstitialAd(activity);
                    }


                    advanceInterstitialQueue(activity);
                }

            }
        } else if (adType.equals(adNetworkHkAds) && hkAdsShowStatus == 1) {
            // HKAds shows the custom dialog unless the activity is finishing;
            // showCustomInterstitial itself advances the queue when it has no item.
            if (!activity.isFinishing()) {
                showCustomInterstitial(activity);
            } else {
                advanceInterstitialQueue(activity);
            }
        } else {//No Interstital load
            // An unknown name, a disabled network or a format with no loaded ad object all pass to
            // the next entry.
            advanceInterstitialQueue(activity);
        }
    }


    /**
     * Dispatcher for native queue entries; an unknown name or a disabled network passes to the
     * next entry.
     */
    public final void showNativeByNetwork(String adType, ViewGroup adContainerView) {

        if (adType.equals("Admob") && admobShowStatus == 1) {
            loadAdmobNativeAd(adContainerView);
        } else if (adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbNativeInto(adContainerView);
        } else if (adType.equals(adNetworkTapdaq) && tapdaqShowStatus == 1) {
            loadTapdaqNativeAd(adContainerView);
        } else if (adType.equals(adNetworkHkAds) && hkAdsShowStatus == 1) {
            showCustomLargeAd(adContainerView);
        } else {//No Neive Ad found
            showNextNativeQueued(adContainerView);
        }
    }

    /**
     * Dispatcher for the showBannerAd path; unlike showNextBannerByNetwork it has an HKAds branch,
     * which shows a small custom ad.
     */
    public void showBannerByNetwork(String adType, ViewGroup adContainerView) {

        if (adType.equals("Admob") && admobShowStatus == 1) {
            loadAdmobBannerFallback(adContainerView);
        } else if (adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbNativeBannerInto(adContainerView);
        } else if (adType.equals(adNetworkTapdaq) && tapdaqShowStatus == 1) {
            loadTapdaqBannerFallback(adContainerView);
        } else if (adType.equals(adNetworkHkAds) && hkAdsShowStatus == 1) {
            showCustomSmallAd(adContainerView);
        } else {
            showNextBannerQueued(adContainerView);
        }
    }

    /**
     * Adds a standard Tapdaq banner view to the container at once, without clearing it; a load
     * failure removes all views and tries the next bannerAdQueue entry, while a refresh failure is
     * only logged.
     */
    public final void loadTapdaqBannerAd(ViewGroup adContainerView) {
        if (tapdaqShowStatus == 0) {
            showNextBannerFallback(adContainerView);
            return;
        }

        TMBannerAdView mTapAdBanner = new TMBannerAdView(activity);
        mTapAdBanner.load(activity, TMBannerAdSize.STANDARD, new TapdaqBannerCallback() {
            @Override
            public void onLoadFailed(TMAdError tmAdError) {
                super.onLoadFailed(tmAdError);
                String errAdShowError = tmAdError.getErrorMessage();
                Log.e("TMAdError", errAdShowError);
                adContainerView.removeAllViews();
                showNextBannerFallback(adContainerView);
            }

            @Override
            public void onRefreshFailed(TMAdError tmAdError) {
                super.onRefreshFailed(tmAdError);
                String errAdShowError = tmAdError.getErrorMessage();
                Log.e("TMAdError", errAdShowError);
            }
        });
        adContainerView.addView(mTapAdBanner);
    }

    /**
     * Shows tapdaqNativeAd in the full-screen dialog. Closing it destroys the ad, clears the
     * field, starts the next load and finishes the pending callback. If building the dialog
     * throws, the queue advances.
     */
    public final void showTapdaqNativeInterstitial(Activity activity) {
        try {
            Dialog bfanDialog = new Dialog(activity, R.style.interstitial_full_screen_theme);
            bfanDialog.setContentView(R.layout.interstitial_dialog);

            ImageView ImgClose = bfanDialog.findViewById(R.id.ImgClose);
            FrameLayout nativeAdlayout = bfanDialog.findViewById(R.id.NativeAdsInterstitalLayout);
            nativeAdlayout.setVisibility(View.VISIBLE);
            NativeFullScreenAdLayoutTapdaq adView = new NativeFullScreenAdLayoutTapdaq(activity);
            adView.init();
            adView.setNativeAd(tapdaqNativeAd);
            nativeAdlayout.addView(adView);


            ImgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bfanDialog.dismiss();
                }
            });

            bfanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tapdaqNativeAd.destroy();
                    // Cleared after destroy so the dispatcher's native branch, which requires it
                    // non-null, is skipped until a new ad arrives.
                    tapdaqNativeAd = null;
                    loadTapdaqInterstitialAd(activity);
                    clearPendingCallback();
                }
            });

            bfanDialog.show();
        } catch (Exception a) {
            advanceInterstitialQueue(activity);
        }

    }


    /**
     * Requests a Tapdaq native ad for the native queue; disabled status or a load failure moves to
     * the next native network.
     */
    public final void loadTapdaqNativeAd(ViewGroup adContainerView) {
        if (tapdaqShowStatus == 0) {
            showNextNativeQueued(adContainerView);
            return;
        }

        NativeAdLayoutTapdaq mTapAdBanner = new NativeAdLayoutTapdaq(activity);
        mTapAdBanner.init();
        final TapdaqNativeCallback nativeAdlistener = new TapdaqNativeCallback() {
            @Override
            public void onLoadFailed(TMAdError tmAdError) {
                super.onLoadFailed(tmAdError);
                // A failed Tapdaq native load passes the container to the next native network.
                showNextNativeQueued(adContainerView);
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
            }

            @Override
            public void onDisplayFailed(TMAdError tmAdError) {
                super.onDisplayFailed(tmAdError);
            }

            @Override
            public void onRefreshFailed(TMAdError tmAdError) {
                super.onRefreshFailed(tmAdError);
            }
        };
        Tapdaq.getInstance().loadNativeAd(activity, tapdaqTag, nativeAdlistener);
    }

    /**
     * The showBannerAd path's Tapdaq banner; failures pop bannerQueue instead of bannerAdQueue.
     */
    public final void loadTapdaqBannerFallback(ViewGroup adContainerView) {
        if (tapdaqShowStatus == 0) {
            showNextBannerQueued(adContainerView);
            return;
        }
        TMBannerAdView mTapAdBanner = new TMBannerAdView(activity);
        mTapAdBanner.load(activity, TMBannerAdSize.STANDARD, new TapdaqBannerCallback() {
            @Override
            public void onLoadFailed(TMAdError tmAdError) {
                super.onLoadFailed(tmAdError);
                String errAdShowError = tmAdError.getErrorMessage();
                Log.e("TMAdError", errAdShowError);
                adContainerView.removeAllViews();
                showNextBannerQueued(adContainerView);
            }

            @Override
            public void onRefreshFailed(TMAdError tmAdError) {
                super.onRefreshFailed(tmAdError);
                String errAdShowError = tmAdError.getErrorMessage();
                Log.e("TMAdError", errAdShowError);
            }
        });
        adContainerView.addView(mTapAdBanner);
    }


    /**
     * Shows a dialog that can't be cancelled. When the target is the app's own package it offers
     * an update, and otherwise it offers to install a new app. No code here dismisses the dialog,
     * so it stays over the activity.
     */
    public void showInstallAppDialog(String newAppPackageName) {

        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(v);
        TextView updateNow = v.findViewById(R.id.update);
        TextView txt_title = v.findViewById(R.id.txt_title);
        TextView txt_decription = v.findViewById(R.id.txt_decription);
        TextView txt_title_hi = v.findViewById(R.id.txt_title_hi);
        TextView txt_decription_hi = v.findViewById(R.id.txt_decription_hi);
        // The same package selects update texts and hides both descriptions; any other value
        // selects install texts with descriptions.
        if (activity.getPackageName().equals(newAppPackageName)) {
            updateNow.setText("Update Now");

            txt_title.setText("Update our new app now and enjoy");
            txt_decription.setText("");
            txt_decription.setVisibility(View.GONE);

            txt_title_hi.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            txt_decription_hi.setText("");
            txt_decription_hi.setVisibility(View.GONE);


        } else {
            updateNow.setText("Install Now");
            txt_title.setText("Install our new app now and enjoy");
            txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

            txt_title_hi.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            txt_decription_hi.setText("\u0939\u092e\u0928\u0947 \u0939\u092e\u093e\u0930\u093e \u0938\u0930\u094d\u0935\u0947\u0930 \u091f\u094d\u0930\u093e\u0902\u0938\u092b\u0930 \u0915\u093f\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0910\u092a \u0915\u0940 \u0928\u0908 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0906\u0928\u0902\u0926 \u0932\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0928\u0940\u091a\u0947 \u0926\u093f\u090f \u0917\u090f \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947\u0947 \u0939\u092e\u093e\u0930\u093e \u0928\u092f\u093e \u090f\u092a\u094d\u092a \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947");


        }


        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Uri webpage;
                    // Update mode builds the store web page for the app's own package; in install
                    // mode the config value is parsed as a URI as it stands, so it has to be a
                    // full link.
                    if (activity.getPackageName().equals(newAppPackageName)) {

                        webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + newAppPackageName);
                    } else {
                        webpage = Uri.parse(newAppPackageName);
                    }

                    Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
                    activity.startActivity(myWebLink);


                } catch (ActivityNotFoundException anfe) {
                }



            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // create() runs before show() on API 21 and above.
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // The window is full-width with a transparent background, so only the inflated layout's
        // own shape is visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * True when the update flag is 1 and the running versionCode appears in the comma list
     * app_versionCode. With "12,13" and version 13 it returns true. Entries are compared exactly,
     * so " 13" with a space doesn't match.
     */
    public final boolean shouldShowUpdateDialog() {
        if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
            String versionCode = prefs.getString("app_versionCode", "");
            String[] arr = versionCode.split(",");
            PackageManager pm = activity.getPackageManager();
            PackageInfo pInfo = null;
            try {
                pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                int currentAppversioncode = pInfo.versionCode;
                List<String> strWord = Arrays.asList(arr); //convert to Array to List
                if (strWord.contains(currentAppversioncode + "")) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return false;
    }


    /**
     * Returns true when internet isn't required or a connection exists. Otherwise it shows the
     * no-internet dialog and returns false, and fetchConfig then stops without finishing its
     * callback.
     */
    public final boolean checkInternetRequired(Activity activity) {
        if (prefs.getInt("app_needInternet", 0) == 1) {
            if (isNetworkAvailable(activity)) {
                return true;
            } else {
                showNoInternetDialog(activity);
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * Receives AdMob interstitial loads. A failure clears the manager's ad, so the next dispatch
     * reloads lastAdmobInterstitialId and advances. A loaded ad gets a full-screen callback that
     * clears it again after dismissal or a failed show.
     */
    public class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {

        private AdManager mSdkManager;

        private Activity activity;

        public AdmobInterstitialLoadCallback(AdManager manager, Activity activity) {
            this.mSdkManager = manager;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // With the field null, showInterstitialByNetwork reloads and passes to the next
            // network instead of showing.
            mSdkManager.admobInterstitialAd = null;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            mSdkManager.admobInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is cleared after one show and isn't reloaded here, so the next
                    // dispatch finds null, starts the reload and passes to the next queued
                    // network.
                    mSdkManager.admobInterstitialAd = null;
                    mSdkManager.clearPendingCallback();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    mSdkManager.admobInterstitialAd = null;
                    // A failed show moves the queue on, using the manager's current activity.
                    mSdkManager.advanceInterstitialQueue(mSdkManager.activity);
                }
            });
        }

    }

    /**
     * Receives AdMob rewarded interstitial loads in the same way: a failure or dismissal clears
     * admobRewardedAd, dismissal finishes the callback and a failed show advances the queue.
     */
    public class AdmobRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {

        private AdManager mSdkManager;
        private Activity activity;

        public AdmobRewardedLoadCallback(AdManager adManager, Activity activity) {
            mSdkManager = adManager;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            mSdkManager.admobRewardedAd = null;
        }

        @Override
        public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
            mSdkManager.admobRewardedAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mSdkManager.admobRewardedAd = null;
                    // Dismissal finishes the caller's callback; the next rewarded load starts from
                    // preloadAds or from the dispatcher's fallback.
                    mSdkManager.clearPendingCallback();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    mSdkManager.admobRewardedAd = null;
                    mSdkManager.advanceInterstitialQueue(mSdkManager.activity);
                }
            });
        }

    }

}
