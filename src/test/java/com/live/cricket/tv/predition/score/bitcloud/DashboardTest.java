/*
 * Robolectric tests of the dashboard screen and the screens it opens. Each test saves home data in
 * AppPrefs under "HomeData", builds MainDashboadActivity and idles, then checks views, stored
 * preferences or started intents. Static state is reset before each test, and any local servers
 * are stopped after it. JSON in the tests is written with single quotes and turned into real JSON
 * by q. The started() helpers remove one intent from the application's queue per call, so the
 * order of the checks must follow the order in which screens are opened.
 */
package com.live.cricket.tv.predition.score.bitcloud;

import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.context;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleFor;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.Prediction.activity.NewsListsActivity;
import com.belnoto.cricketlivescore.Prediction.activity.WebPrivacyActivity;
import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdManager;
import app.cricket.score.prediction.model.CricketData;
import app.cricket.score.prediction.util.AppPrefs;
import cricketapi.CricketApiServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The first match's start time is later than the second's, and cricketFlag "1" adds the
     * Cricket tab.
     */
    static final String TWO_MATCHES = "{\"cricketFlag\":\"1\",\"homeMatches\":["
            + "{\"id\":\"1\",\"title\":\"India vs Australia\",\"startTime\":\"2030-01-10 09:30:00\"},"
            + "{\"id\":\"2\",\"title\":\"England vs South Africa\",\"startTime\":\"2024-03-02 14:00:00\"}]}";
    /**
     * A bare fragment with single quotes, so it must be wrapped in braces and passed through q.
     * Its two news items have ids 11 and 12.
     */
    static final String NEWS = "'items':[{'id':'11','title':'Toss news'},{'id':'12','title':'Squad news'}]";
    /**
     * F is later than P; the expected row orders treat F matches as upcoming and P matches as
     * past.
     */
    static final String F = "2030-01-01 10:00:00", P = "2020-01-01 10:00:00";

    /**
     * Only the refresh test sets this, so tearDown checks it for null.
     */
    CricketApiServer api;
    HttpServer images;

    @Before
    public void setUp() {
        // MainDashboadActivity.homeData and other statics outlive a test, so they are reset before
        // each one.
        TestSupport.resetStatics();
        // This static field is set again before every test so that no test sees another test's
        // value.
        AdManager.privacyPolicyLink = "";
    }

    @After
    public void tearDown() {
        if (api != null) api.stop();
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        if (images != null) images.stop(0);
    }

    /**
     * Every single quote is replaced, so values written with q cannot contain an apostrophe. For
     * example {'a':'1'} becomes {"a":"1"}.
     */
    static String q(String json) {
        return json.replace('\'', '"');
    }

    /** Matches with ids from firstId on, titled "M" + id, one per start time. */
    static String matches(int firstId, String... times) {
        List<String> list = new ArrayList<>();
        // firstId is incremented inside the loop, so matches(3, P, P) yields ids 3 and 4 titled M3
        // and M4. The output still uses single quotes and must pass through q.
        for (String time : times) list.add("{'id':'" + firstId + "','title':'M" + firstId++ + "','startTime':'" + time + "'}");
        return "[" + String.join(",", list) + "]";
    }

    private MainDashboadActivity startDashboard(String homeData) throws Exception {
        // The data is stored before the activity is built, so the activity's setup can read it.
        AppPrefs.saveString(context(), "HomeData", homeData);
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();
        idleFor(1200);
        return activity;
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns and returns null when none is
        // queued; tests use the null to assert that nothing was opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Class<?> screen) {
        Intent intent = started();
        // If nothing was started, intent is null and this throws, which also fails the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(MainDashboadActivity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows that are currently laid out are counted, not all adapter items. This is why
        // one test uses a tall screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtMatchTitle);
            // A row without a match title is recorded as "ad".
            titles.add(title == null ? "ad" : title.getText().toString());
        }
        return titles;
    }

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) titles.add(tabLayout.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void storedHomeDataShowsTabsAndMatchRows() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        assertEquals(2, activity.tabLayout.getTabCount());
        // Tab labels include their surrounding spaces.
        assertEquals(" All ", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals(" Cricket ", activity.tabLayout.getTabAt(1).getText().toString());
        RecyclerView list = activity.allFragment.matchList;
        assertEquals(2, list.getChildCount());
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.txtMatchTitle);
        assertEquals("India vs Australia", firstTitle.getText().toString());
        assertTrue(list.isShown());
    }

    @Test
    public void dashboardShowsSliderEveryTabAndVersion() throws Exception {
        // All three sport flags are set, and each match list has its own ids. seriesMatches holds
        // two past matches, M3 and M4, and listMatches is empty.
        MainDashboadActivity activity = startDashboard(q("{" + NEWS + ",'versionInfo':'2','cricketFlag':'1',"
                + "'footballFlag':'1','basketballFlag':'1','homeMatches':" + matches(1, F) + ",'cricketMatches':" + matches(2, F)
                + ",'seriesMatches':" + matches(3, P, P) + ",'listMatches':[]}"));

        assertTrue(activity.recyclerPager.isShown());
        assertEquals(2, activity.recyclerPager.getAdapter().getItemCount());
        assertEquals("Toss news", pageTitle(activity, 0));
        assertEquals(Arrays.asList(" All ", " Cricket ", " football ", " BasketBall "), tabs(activity.tabLayout));
        assertEquals(TabLayout.MODE_SCROLLABLE, activity.tabLayout.getTabMode());
        assertEquals(Arrays.asList("M1"), rows(activity.allFragment.matchList));
        assertEquals(Arrays.asList("M2"), rows(activity.cricketFragment.matchList));
        // Selecting the football tab and idling lets its list lay out rows before rows() reads
        // them.
        activity.tabLayout.getTabAt(2).select();
        idleFor(1200);
        // The two past matches appear reversed, M4 before M3.
        assertEquals(Arrays.asList("M4", "M3"), rows(activity.footballFragment.matchList));
        assertTrue(activity.basketballFragment.noDataText.isShown());
        assertEquals("Oops! No Matches Live As Of Now!", activity.basketballFragment.noDataText.getText().toString());
        assertEquals(View.GONE, activity.basketballFragment.matchList.getVisibility());
        assertEquals("Version: 1.0", activity.appVersionText.getText().toString());
        // No app_gamezopId is stored in this test, and the entry stays hidden; the gamezop test
        // stores one and expects it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.MenuGamezop).getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    public void listPutsUpcomingFirstPastReversedAndAdBeforeEveryFourth() throws Exception {
        // Trace: upcoming F matches M2 and M5 come first in input order. Past matches M1, M3, M6,
        // M7, M8, M9 follow in reverse. The unparseable "soon" (M4) lands among the past ones,
        // between M6 and M3. An ad row follows the fourth and the eighth match, giving nine
        // matches and two ads.
        MainDashboadActivity activity = startDashboard(q("{'homeMatches':" + matches(1, P, F, P, "soon", F, P, P, P, P) + "}"));

        assertEquals(Arrays.asList("M2", "M5", "M9", "M8", "ad", "M7", "M6", "M4", "M3", "ad", "M1"),
                rows(activity.allFragment.matchList));
        // Without news items the slider is hidden and its container gets zero height.
        assertEquals(View.GONE, activity.recyclerPager.getVisibility());
        assertEquals(0, activity.sliderLayout.getHeight());
    }

    @Test
    public void flagsExactlyOneAddTabsAndFootballOrBasketballScroll() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);
        // Each case holds the flags JSON, the expected tab labels and the expected tab mode, where
        // 1 is MODE_FIXED and 0 is MODE_SCROLLABLE. Only the exact string "1" enables a tab, so
        // 'true' and ' 1' add nothing. Adding a football or basketball tab switches to scrollable
        // mode.
        String[][] cases = {
                {"'cricketFlag':'1'", " All , Cricket ", "1"},
                {"'footballFlag':'1'", " All , football ", "0"},
                {"'basketballFlag':'1'", " All , BasketBall ", "0"},
                {"'cricketFlag':'true','footballFlag':' 1','basketballFlag':'0'", " All ", "1"}};
        for (String[] c : cases) {
            // setupViewPager is called again on the same activity for each case; each expectation
            // lists only that case's tabs.
            activity.setupViewPager(activity.viewPager, data("{" + c[0] + "}"));
            // The case's JSON is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], String.join(",", tabs(activity.tabLayout)));
            assertEquals(c[0], Integer.parseInt(c[2]), activity.tabLayout.getTabMode());
        }
    }

    private static CricketData data(String json) {
        return new Gson().fromJson(q(json), CricketData.class);
    }

    @Test
    public void pullToRefreshLoadsStoresAndBindsOnce() throws Exception {
        // The server's root handler is replaced below by a wrapper that counts each request before
        // passing it to api.handle.
        api = TestSupport.startServer(q("{'homeData':{" + NEWS + "}}"));
        AtomicInteger calls = new AtomicInteger();
        api.server.removeContext("/");
        api.server.createContext("/", exchange -> {
            calls.incrementAndGet();
            api.handle(exchange);
        });
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);
        SwipeRefreshLayout swipe = activity.swipeRefreshLayout;
        // SwipeRefreshLayout keeps its listener in the private field mListener, so it is read by
        // reflection to trigger a pull directly.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");

        // The spinner is set as a real pull would set it. The listener is then fired twice in a
        // row, and the single counted request shows that the second call is ignored while the
        // first is running.
        swipe.setRefreshing(true);
        pull.onRefresh();
        pull.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        idleFor(300);
        assertEquals(1, calls.get());
        assertFalse(activity.isRefreshing);
        assertEquals("Toss news", pageTitle(activity, 0));
        assertEquals("Squad news", MainDashboadActivity.homeData.getItems().get(1).getTitle());
        // The refreshed data must be bound on screen, held in homeData and written back to the
        // stored HomeData.
        assertTrue(AppPrefs.readString(context(), "HomeData").contains("Squad news"));

        // With the server stopped, the next refresh fails. The spinner must still stop, the flag
        // must clear and the slider must keep the earlier items.
        api.stop();
        api = null;
        swipe.setRefreshing(true);
        pull.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        assertFalse(activity.isRefreshing);
        assertEquals("Toss news", pageTitle(activity, 0));
    }

    @Test
    public void featuredItemOpensOnceOnTheNextBind() throws Exception {
        MainDashboadActivity activity = startDashboard(q("{'featured':{'id':'9','title':'Final','key':'f'}}"));
        // The startup bind opens nothing but leaves the featured item pending.
        assertNull(started());
        assertTrue(AppPrefs.hasPendingItem(context()));

        // The next bind opens the match centre for id 9 and clears the pending item, so the third
        // bind opens nothing.
        activity.bindHomeData(activity, MainDashboadActivity.homeData);
        assertEquals("9", started(DCS_HomeActivity.class).getStringExtra("MatchId"));
        activity.bindHomeData(activity, MainDashboadActivity.homeData);
        assertNull(started());
    }

    @Test
    public void featuredItemIsSavedByItsRules() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);
        // Each case holds the featured JSON, whether an item is pending and the saved id. The
        // cases run in order on shared preferences, so each result depends on the cases before it.
        // A blank id is not saved. Repeating id 5 with key k5 leaves nothing pending. The same id
        // with activeFlag '1' is pending again. Id 7 reusing key k6 is not pending and leaves the
        // saved id at 6. activeFlag '0' with id 8 is still pending.
        String[][] cases = {
                {"{'id':' ','activeFlag':'1'}", "false", ""},
                {"{'id':'5','key':'k5'}", "true", "5"},
                {"{'id':'5','key':'k5'}", "false", "5"},
                {"{'id':'5','activeFlag':'1'}", "true", "5"},
                {"{'id':'6','key':'k6'}", "true", "6"},
                {"{'id':'7','key':'k6'}", "false", "6"},
                {"{'id':'8','activeFlag':'0'}", "true", "8"}};
        for (String[] c : cases) {
            activity.bindHomeData(activity, data("{'featured':" + c[0] + "}"));
            assertEquals(c[0], Boolean.parseBoolean(c[1]), AppPrefs.hasPendingItem(context()));
            assertEquals(c[0], c[2], AppPrefs.getSavedId(context()));
        }
    }

    @Test
    public void sliderPageMatchRowAndNewsRowOpenTheMatchCentre() throws Exception {
        MainDashboadActivity activity = startDashboard(q("{" + NEWS + ",'homeMatches':" + matches(31, F) + "}"));

        // Slider page 0 is news item 11, so clicking it opens the match centre with that id.
        activity.recyclerPager.getChildAt(0).performClick();
        assertEquals("11", started(DCS_HomeActivity.class).getStringExtra("MatchId"));
        activity.allFragment.matchList.getChildAt(0).performClick();
        assertEquals("31", started(DCS_HomeActivity.class).getStringExtra("MatchId"));
        // The news list is built without an intent, yet clicking position 1 must open item 12.
        ListView news = Robolectric.buildActivity(NewsListsActivity.class).setup().get().newsList;
        news.performItemClick(news.getChildAt(1), 1, 1);
        assertEquals("12", started(DCS_HomeActivity.class).getStringExtra("MatchId"));
    }

    @Test
    public void menuIconOpensDrawerAndBackClosesItThenRates() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        click(activity, R.id.imgNavigation);
        drawFrames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back press only closes the open drawer. The second one starts RateActivity and
        // finishes the dashboard.
        activity.onBackPressed();
        drawFrames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        started(RateActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** The drawer slides as frames are drawn. */
    private static void drawFrames(MainDashboadActivity activity) throws InterruptedException {
        // A 1x1 bitmap is enough because only the draw calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty frames with 50 ms of idling after each give the drawer about one second to slide.
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            idleFor(50);
        }
    }

    private static Intent shared() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Shares go through a chooser, and the actual send intent is carried in its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Each test has its own storage folder; FileProvider keeps the roots of the first one it saw. */
    private static void mountStorage() {
        // External storage is reported as mounted for this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void shareAsksPermissionThenDownloadsAndSharesTheImage() throws Exception {
        mountStorage();
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/img/banner.jpg", exchange -> {
            // The declared length of 3 matches the three bytes written.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        images.start();
        String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/img/banner.jpg";
        MainDashboadActivity activity = startDashboard(q("{'shareText':'Get it','shareImageUrl':'" + url + "'}"));
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        click(activity, R.id.MenuShareApp);
        // The first click only asks for storage permission, with request code 74.
        assertEquals(74, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(74, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Any activities queued so far are dropped, so shared() reads the chooser from the granted
        // path.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(storage);
        // The grant is recorded in the shadow before the result is delivered. The download then
        // runs until the chooser is started.
        activity.onRequestPermissionsResult(74, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);

        Intent send = shared();
        assertEquals("image/*", send.getType());
        assertEquals("Get it", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is named after the URL's last path segment and exposed under shared_images
        // through the package's provider.
        assertEquals("content://" + context().getPackageName() + "/shared_images/banner.jpg", stream.toString());
        // The served bytes must be saved under FantasyTeam11 in external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "FantasyTeam11/banner.jpg");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareNamesTheSavedFileAndTypeFromTheUrl() throws Exception {
        mountStorage();
        // Without shareImageUrl the share is plain text.
        MainDashboadActivity activity = startDashboard(q("{'shareText':'Only text'}"));
        click(activity, R.id.MenuShareApp);
        Intent text = shared();
        assertEquals("text/plain", text.getType());
        assertEquals("Only text", text.getStringExtra(Intent.EXTRA_TEXT));

        File dir = new File(Environment.getExternalStorageDirectory(), "FantasyTeam11");
        dir.mkdirs();
        // Each case holds the URL, the expected saved name and the expected type. A .webp name
        // gets ".png" appended. A .gif keeps its name and gets image/gif. A last segment without a
        // dot becomes pic.png; the dot in the a.b directory does not count.
        String[][] cases = {{"http://h/a/logo.jpg", "logo.jpg", "image/*"}, {"http://h/pic.webp", "pic.webp.png", "image/*"},
                {"http://h/anim.gif", "anim.gif", "image/gif"}, {"http://h/a.b/pic", "pic.png", "image/*"}};
        for (String[] c : cases) {
            // Each expected file is created first, and shared() is read right after the call
            // without idling, so these cases expect a share at once from the existing file.
            new File(dir, c[1]).createNewFile();
            activity.shareImage(activity, c[0], "", "t");
            Intent send = shared();
            assertEquals(c[0], c[2], send.getType());
            assertTrue(c[0], send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + c[1]));
        }
        // Nothing listens on loopback port 1, so the download fails. No share may start and no
        // file may be left behind.
        activity.shareImage(activity, "http://127.0.0.1:1/missing.png", "", "t");
        idleFor(500);
        assertNull(started());
        assertFalse(new File(dir, "missing.png").exists());
    }

    @Test
    public void privacyPolicyShowsTitleAndLoadsTheLink() throws Exception {
        TestSupport.storeSettings(TestSupport.settings());
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        click(activity, R.id.menuPrivacyPolicy);
        // The privacy screen is built from the exact intent the click started, so it sees the same
        // extras.
        WebPrivacyActivity privacy = Robolectric.buildActivity(WebPrivacyActivity.class, started(WebPrivacyActivity.class)).setup().get();
        assertEquals("Privacy Policy", privacy.titleText.getText().toString());
        assertEquals("https://example.com/privacy", shadowOf(privacy.webView).getLastLoadedUrl());
    }

    @Test
    public void latestNewsFromDrawerAfterTheAdAndFromTheBarListsItems() throws Exception {
        TestSupport.storeSettings(TestSupport.settings());
        MainDashboadActivity activity = startDashboard(q("{" + NEWS + "}"));

        // With settings stored, the drawer entry first shows an ad dialog. NewsListsActivity
        // starts only after the dialog is dismissed.
        click(activity, R.id.MenuLatestNews);
        idleFor(500);
        assertNull(started());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idleFor(100);
        started(NewsListsActivity.class);
        // The bar icon opens the news list directly, with no ad in between.
        click(activity, R.id.imgNews);
        ListView list = Robolectric.buildActivity(NewsListsActivity.class, started(NewsListsActivity.class)).setup().get().newsList;
        assertEquals(2, list.getCount());
        assertEquals("Squad news", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void rateUsOpensTheStorePageOrTheWebPage() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);
        // With activity checks on, an intent that nothing resolves fails to start. The first
        // click, with only the web URL resolvable, must fall back to the web page; after the
        // market URI is added, the market page is used.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + context().getPackageName();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());

        click(activity, R.id.menuRateUs);
        assertEquals(web, started().getDataString());
        String market = "market://details?id=" + context().getPackageName();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), new ResolveInfo());
        click(activity, R.id.menuRateUs);
        assertEquals(market, started().getDataString());
    }

    @Test
    public void gamezopEntryOpensTheCustomTabForTheStoredId() throws Exception {
        JSONObject settings = TestSupport.settings();
        // The id is added to the settings before they are stored and the dashboard is built.
        settings.getJSONObject("APP_SETTINGS").put("app_gamezopId", "g77");
        TestSupport.storeSettings(settings);
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        assertEquals(View.VISIBLE, activity.menuGamezop.getVisibility());
        click(activity, R.id.MenuGamezop);
        Intent tab = started();
        // The custom tab intent carries the stored id in its URL and is pinned to a fixed browser
        // package.
        assertEquals("https://www.gamezop.com/?id=g77", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }

    @Test
    public void telegramIconOpensTheTelegramLink() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        click(activity, R.id.imgACTTele);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link comes from a string resource, not from home data.
        assertEquals(activity.getString(R.string.telegram_link), intent.getDataString());
    }

    private static String pageTitle(MainDashboadActivity activity, int position) {
        // Reads page position's first child, then its first child as a TextView. This depends on
        // the slider page's nesting and throws ClassCastException if the nesting changes.
        return ((TextView) ((ViewGroup) ((ViewGroup) activity.recyclerPager.getChildAt(position)).getChildAt(0)).getChildAt(0))
                .getText().toString();
    }
}
