/*
 * Drives the match centre screen end to end under Robolectric against a local HTTP API server fed
 * with DATA. Each test opens a match the way the dashboard does, lets the main looper run until
 * network answers arrive, then switches the five tabs and checks what each fragment shows. setUp
 * clears the app's static state before starting a fresh server, so counters and ids from one test
 * don't leak into the next. Helpers fake taps and pull-to-refresh with raw MotionEvents and read
 * WebView data through shadows. Match "9" has no entry in DATA, so requests for it take the
 * failure paths.
 */
package com.live.cricket.tv.predition.score.bitcloud;

import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleFor;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import app.ads.AdManager;
import app.cricket.score.adapter.TabPagerAdapter;
import app.cricket.score.prediction.model.FeedItem;
import app.cricket.score.prediction.util.AppPrefs;
import app.cricket.ui.MatchDetailFragment;
import app.cricket.ui.TeamPreviewFragment;
import app.daldador.BaseNetworkFragment;
import app.daldador.DaldaDorFragment;
import app.daldador.MatchStatsFragment;
import app.daldador.PointsTableFragment;
import app.daldador.SeriesDetailFragment;
import app.daldador.SeriesListFragment;
import app.daldador.TeamAFragment;
import app.daldador.TeamBFragment;
import app.daldador.TeamListFragment;
import app.daldador.UpcomingMatchFragment;
import app.daldador.WebViewFragment;
import cricketapi.CricketApiServer;

@RunWith(RobolectricTestRunner.class)
public class MatchCentreTest {

    /**
     * Written with single quotes for readability and turned into JSON by replacing every single
     * quote with a double quote, so no value may contain an apostrophe. Match 7 has full detail,
     * three players (two on team A, with "Team A" spelled in two cases) and three stats tabs, the
     * second with a blank title. Every section of match 8 is empty. Series s1 has matches, a table
     * and teams, while s2 has no seriesData entry.
     */
    static final String DATA = ("{'series':[{'seriesId':'s1','seriesTitle':'World Cup'},{'seriesId':'s2','seriesTitle':'Empty Cup'}],"
            + "'matches':{'7':{'data':{'team1Name':'India','team2Name':'Australia','matchDetail':{'infoHtml':'<p>At Mumbai</p>',"
            + "'team1Html':'<p>Rohit</p>','team2Html':'<p>Smith</p>'},'teams':[{'name':'India'},{'name':'Australia'}]},"
            + "'playingXI':{'success':true,'players':[{'team':'Team A','name':'Rohit','role':'Bat'},"
            + "{'team':'team a','name':'Bumrah','role':'Bowl'},{'team':'Team B','name':'Smith','role':'Bat'}]},"
            + "'stats':{'success':true,'data':[{'title':'India v Australia','tab1Title':'Scorecard','tab1Url':'https://example.com/score',"
            + "'tab2Title':'','tab2Url':'https://example.com/none','tab3Title':'Commentary','tab3Url':'https://example.com/comm'}]}},"
            + "'8':{'data':{},'playingXI':{'success':true,'players':[]},'stats':{'success':true,'data':[]}}},"
            + "'seriesData':{'s1':{'matches':[{'title':'Final','startTime':'2030-03-01'},{'title':'Semi','startTime':'2030-02-20'}],"
            + "'pointsTable':{'entries':[{'team':'India','played':3,'won':3,'points':6},{'team':'Australia','played':3,'won':2,'lost':1,'points':4}]},"
            + "'teams':{'teams':[{'name':'India'},{'name':'Australia'},{'name':'England'}]}}}}").replace('\'', '"');

    /**
     * Rebuilt for each test; tests stop it early to force failures, or edit its data object in
     * place to change later answers.
     */
    CricketApiServer server;

    @Before
    public void setUp() throws Exception {
        // Static counters and ids survive between tests in one sandbox, so the AdManager counts
        // asserted below only hold from these fresh-start values.
        TestSupport.resetStatics();
        server = TestSupport.startServer(DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the match as the dashboard does (AppPrefs.openItem). */
    private static DCS_HomeActivity startMatch(String id) {
        FeedItem item = new FeedItem();
        item.id = id;
        // A bare Activity is only the launching context; openItem's intent is caught from its
        // shadow rather than started.
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        AppPrefs.openItem(dashboard, item);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // setup() runs create through resume, so the first fragment and the match-data request are
        // already under way on return, but nothing here waits for the answer.
        return Robolectric.buildActivity(DCS_HomeActivity.class, intent).setup().get();
    }

    private static DCS_HomeActivity openMatch(String id) throws Exception {
        DCS_HomeActivity activity = startMatch(id);
        // Fails after idleUntil's 300 rounds, about 15 seconds of looper time, if the data never
        // arrives.
        idleUntil(() -> activity.matchData != null);
        return activity;
    }

    /**
     * Positions are 0 info, 1 teams, 2 Playing XI, 3 stats and 4 series list, as the first test
     * checks. The 500 ms idle lets the fragment swap commit and posted work run before the
     * container is read.
     */
    private static Fragment showTab(DCS_HomeActivity activity, int position) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        idleFor(500);
        return shown(activity);
    }

    private static Fragment shown(DCS_HomeActivity activity) {
        // Returns whatever occupies main_container, which may be the series detail opened over the
        // list.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Row 0 opens s1 and row 1 opens s2. Waiting for both rows to be bound first keeps the tap
     * from landing on an empty list.
     */
    private static SeriesDetailFragment openSeries(int row) throws Exception {
        DCS_HomeActivity activity = openMatch("7");
        SeriesListFragment list = (SeriesListFragment) showTab(activity, 4);
        idleUntil(() -> list.seriesRecycler.getChildCount() == 2);
        tap(list.seriesRecycler, row);
        idleFor(500);
        return (SeriesDetailFragment) shown(activity);
    }

    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Child left and top are relative to the list, so the centre point is in the list's own
        // coordinates, as dispatchTouchEvent expects.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point count as a click on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String html(WebView view) {
        // Reads the data string of the last loadDataWithBaseURL call on the view; a page loaded by
        // URL would not show up here.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static boolean underlined(TextView view) {
        // Masks the underline bit out of the paint flags, so other flags set on the text do not
        // affect the result.
        return (view.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
    }


    @Test
    public void matchCentreShowsFiveTabsAndHandsTheMatchDataToInfoAndTeams() throws Exception {
        // Info (tab 0) is shown first. Switching away and back builds a new info fragment, but the
        // final assertSame shows the activity keeps one parsed data object instead of refetching
        // it.
        DCS_HomeActivity activity = openMatch("7");
        assertEquals("7", DCS_HomeActivity.matchId);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Playing XI", tabs.getTabAt(2).getText().toString());
        MatchDetailFragment info = (MatchDetailFragment) shown(activity);
        // The heading joins team1Name from the match data with a suffix, which proves the data
        // reached the info fragment.
        assertEquals("India Playing11", info.team1PlayingText.getText().toString());
        Object data = activity.matchData;
        TeamPreviewFragment teams = (TeamPreviewFragment) showTab(activity, 1);
        // Two rows, one for each entry of the match's teams array.
        assertEquals(2, teams.teamList.getChildCount());
        assertTrue(showTab(activity, 2) instanceof DaldaDorFragment);
        assertTrue(showTab(activity, 3) instanceof MatchStatsFragment);
        assertTrue(showTab(activity, 4) instanceof SeriesListFragment);
        info = (MatchDetailFragment) showTab(activity, 0);
        assertEquals("Australia Playing11", info.team2PlayingText.getText().toString());
        assertSame(data, activity.matchData);
    }

    @Test
    public void failedMatchDataCallShowsToastAndLeavesInfoEmpty() throws Exception {
        // With the server down before launch, the match-data call fails. The test waits for the
        // weak-connection toast and then checks that nothing was stored and the heading was never
        // filled.
        server.stop();
        DCS_HomeActivity activity = startMatch("7");
        idleUntil(() -> activity.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.matchData);
        assertEquals("", ((MatchDetailFragment) shown(activity)).team1PlayingText.getText().toString());
    }

    @Test
    public void infoShowsMatchAndTeamsHtmlUnderlinedHeadingsAndAds() throws Exception {
        // Settings are stored before launch so the ad code finds them when the screen starts.
        TestSupport.storeSettings(TestSupport.settings());
        DCS_HomeActivity activity = openMatch("7");
        MatchDetailFragment info = (MatchDetailFragment) shown(activity);
        // The info HTML is checked wrapped in a body element, while the team HTML is only checked
        // to be contained.
        assertTrue(html(info.infoWebView).contains("<body><p>At Mumbai</p></body>"));
        assertTrue(html(info.team1WebView).contains("<p>Rohit</p>"));
        assertTrue(html(info.team2WebView).contains("<p>Smith</p>"));
        assertEquals("Australia Playing11", info.team2PlayingText.getText().toString());
        assertTrue(underlined(info.team1PlayingText) && underlined(info.team2PlayingText));
        assertEquals(View.VISIBLE, info.infoWebView.getVisibility());
        // The ad stand-ins never fill: the native and banner requests end in house ads.
        assertEquals(0, AdManager.nativeCounter);
        assertEquals(0, AdManager.tapdaqCounter);
        // Two ads are counted for the info screen alone; the teams test expects 4 once its tab is
        // opened too.
        assertEquals(2, AdManager.adShownCount);
    }

    @Test
    public void matchWithoutDetailOrTeamsShowsNoDataAndToBeUpdated() throws Exception {
        // Match 8 has empty data, so both tabs fall back to their fixed texts and hide the web
        // view and the list.
        DCS_HomeActivity activity = openMatch("8");
        MatchDetailFragment info = (MatchDetailFragment) shown(activity);
        assertEquals("No data found.", info.noDataText.getText().toString());
        assertEquals(View.VISIBLE, info.noDataText.getVisibility());
        assertEquals(View.GONE, info.infoWebView.getVisibility());
        TeamPreviewFragment teams = (TeamPreviewFragment) showTab(activity, 1);
        assertEquals("To Be Updated!", teams.noDataText.getText().toString());
        assertEquals(View.GONE, teams.teamList.getVisibility());
    }

    @Test
    public void teamsListsTeamsWithNativeAdAndEveryFifthInterstitial() throws Exception {
        TestSupport.storeSettings(TestSupport.settings());
        DCS_HomeActivity activity = openMatch("7");
        TeamPreviewFragment teams = (TeamPreviewFragment) showTab(activity, 1);
        // Row 1 holds the second team, in the order of the teams array.
        assertEquals("Australia", rowText(teams.teamList, 1, R.id.rowTitle));
        // Opening the teams tab moves nativeCounter to 1 and adShownCount from the info screen's 2
        // to 4.
        assertEquals(1, AdManager.nativeCounter);
        assertEquals(4, AdManager.adShownCount);
        // The newest dialog at this point holds a native ad call-to-action, so it is the native
        // popup shown on entering the tab.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertNotNull(first.findViewById(R.id.native_ad_call_to_action));
        first.dismiss();
        for (int i = 1; i <= 5; i++) {
            showTab(activity, 0);
            showTab(activity, 1);
            // Each round leaves the tab and comes back. In rounds 1 to 4 the newest dialog is
            // still the dismissed native one; only in round 5 does a new dialog appear, and
            // interstitialCounter ends at 5.
            assertEquals(i == 5, ShadowDialog.getLatestDialog() != first);
        }
        assertEquals(5, AdManager.interstitialCounter);
    }

    @Test
    public void playingXiSplitsTeamsAndPullToRefreshReplacesThem() throws Exception {
        DCS_HomeActivity activity = openMatch("7");
        DaldaDorFragment xi = (DaldaDorFragment) showTab(activity, 2);
        idleUntil(() -> xi.teamAPlayers != null);
        // Pages come straight from the pager adapter, so their lists can be read before they are
        // scrolled into view.
        TeamAFragment pageA = (TeamAFragment) xi.pagerAdapter.getItem(0);
        TeamBFragment pageB = (TeamBFragment) xi.pagerAdapter.getItem(1);
        idleUntil(() -> pageA.teamRecycler.getChildCount() == 2);
        // The lower-case "team a" entry still lands on page A, beside the "Team A" one. Page A
        // gets two rows and page B one.
        assertEquals("Bumrah", rowText(pageA.teamRecycler, 1, R.id.rowTitle));
        assertEquals(1, pageB.teamAdapter.getItemCount());
        // Each tab title is the last listed player of that side, with the role in brackets and a
        // trailing space.
        assertEquals("Bumrah (Bowl) ", xi.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Smith (Bat) ", xi.tabLayout.getTabAt(1).getText().toString());
        // The server answers from this object, so replacing playingXI changes what the refresh
        // below fetches.
        server.data.getAsJsonObject("matches").getAsJsonObject("7").add("playingXI", JsonParser.parseString(
                "{\"success\":true,\"players\":[{\"team\":\"Team A\",\"name\":\"Gill\",\"role\":\"Bat\"},"
                + "{\"team\":\"Team B\",\"name\":\"Head\",\"role\":\"Bat\"}]}"));
        pull(xi.swipeRefresh);
        // After the refresh, page A has a single row and page B's adapter holds only the new
        // player. The tab count stays 2, and the spinner is cleared.
        idleUntil(() -> pageA.teamRecycler.getChildCount() == 1);
        assertEquals("Gill", rowText(pageA.teamRecycler, 0, R.id.rowTitle));
        assertEquals("Head", pageB.teamAdapter.players.get(0).getName());
        assertEquals(1, pageB.teamAdapter.getItemCount());
        assertEquals(2, xi.tabLayout.getTabCount());
        assertEquals("Head (Bat) ", xi.tabLayout.getTabAt(1).getText().toString());
        assertFalse(xi.swipeRefresh.isRefreshing());
    }

    @Test
    public void playingXiWithoutPlayersFailedCallAndNoNetwork() throws Exception {
        DCS_HomeActivity activity = openMatch("8");
        DaldaDorFragment xi = (DaldaDorFragment) showTab(activity, 2);
        // Match 8 has an empty player list, so the no-data layout replaces the main one.
        idleUntil(() -> xi.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, xi.mainLayout.getVisibility());
        // Re-entering the tab after the server stops makes the request fail, which raises the
        // weak-connection toast.
        server.stop();
        showTab(activity, 0);
        showTab(activity, 2);
        idleUntil(() -> activity.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));
        showTab(activity, 0);
        // With no active network the fragment's connectivity check fails before any request. The
        // no-internet toast shows at once, and a pull stops its spinner straight away.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DaldaDorFragment offline = (DaldaDorFragment) showTab(activity, 2);
        assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
        pull(offline.swipeRefresh);
        assertFalse(offline.swipeRefresh.isRefreshing());
    }

    @Test
    public void playingXiRefusedByTheServerShowsNoDataAndStopsTheSpinner() throws Exception {
        // No entry exists for match 9, so the Playing XI request fails. The spinner must still
        // stop when the no-data layout shows.
        DaldaDorFragment xi = (DaldaDorFragment) showTab(openMatch("9"), 2);
        idleUntil(() -> xi.noDataLayout.getVisibility() == View.VISIBLE);
        assertFalse(xi.swipeRefresh.isRefreshing());
    }

    @Test
    public void requestsFailingAfterTheScreenIsLeftAreDroppedQuietly() throws Exception {
        DCS_HomeActivity activity = openMatch("7");
        // Tabs 2 and 3 each fetch on entry. Each request is held open and then broken only after
        // the info tab has replaced its fragment.
        for (int tab = 2; tab <= 3; tab++) {
            // a server that holds the request until the screen has been left
            try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                // accept gives up after 10 seconds, so a tab that never connects fails the test
                // rather than hanging it.
                held.setSoTimeout(10000);
                // Only apiBaseUrl is redirected, so accept returning shows these two tabs fetch
                // from it.
                BaseNetworkFragment.apiBaseUrl = "http://127.0.0.1:" + held.getLocalPort() + "/";
                showTab(activity, tab);
                Socket request = held.accept();
                showTab(activity, 0);
                // Closing the accepted socket ends the request with an error while its fragment is
                // already gone. The test passes only if that causes no crash and info stays shown.
                request.close();
            }
            idleFor(500);
        }
        assertTrue(shown(activity) instanceof MatchDetailFragment);
    }

    @Test
    public void statsShowsTitleAndOneWebTabPerTitle() throws Exception {
        DCS_HomeActivity activity = openMatch("7");
        MatchStatsFragment stats = (MatchStatsFragment) showTab(activity, 3);
        idleUntil(() -> stats.viewPager.getAdapter() != null);
        assertEquals("India v Australia", stats.matchTitleText.getText().toString());
        // Tab 2's blank title is dropped, so only two of the three web tabs appear and
        // "Commentary" moves to index 1.
        assertEquals(2, stats.tabLayout.getTabCount());
        assertEquals("Commentary", stats.tabLayout.getTabAt(1).getText().toString());
        WebViewFragment page = (WebViewFragment) ((TabPagerAdapter) stats.viewPager.getAdapter()).getItem(0);
        idleUntil(() -> page.webView != null);
        // The first page loads the tab1Url of the stats entry.
        assertEquals("https://example.com/score", shadowOf(page.webView).getLastLoadedUrl());
        // The progress dialog must be closed once the data is shown.
        assertFalse(stats.progressDialog.isShowing());
        // the pages of Stats and Playing XI go with their screen when another tab replaces it
        showTab(activity, 2);
        showTab(activity, 0);
        assertEquals(Collections.singletonList(shown(activity)), activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void statsFailureAndEmptyData() throws Exception {
        // Match 9 has no entry, so the stats call fails with the api_error toast. Match 8's empty
        // stats list shows the no-data layout instead.
        MatchStatsFragment unknown = (MatchStatsFragment) showTab(openMatch("9"), 3);
        idleUntil(() -> unknown.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
        MatchStatsFragment empty = (MatchStatsFragment) showTab(openMatch("8"), 3);
        idleUntil(() -> empty.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.mainLayout.getVisibility());
    }

    @Test
    public void seriesListSpinnerStopsWithoutSeriesOrOffline() throws Exception {
        // Replaced before launch, so the first series request already returns an empty array.
        server.data.add("series", new JsonArray());
        DCS_HomeActivity activity = openMatch("7");
        SeriesListFragment empty = (SeriesListFragment) showTab(activity, 4);
        idleFor(500);
        assertFalse(empty.swipeRefresh.isRefreshing());
        showTab(activity, 0);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SeriesListFragment offline = (SeriesListFragment) showTab(activity, 4);
        // With no network the list must not leave its spinner running.
        assertFalse(offline.swipeRefresh.isRefreshing());
    }

    @Test
    public void seriesRowOpensItsDetailAndBackReturnsToTheList() throws Exception {
        SeriesDetailFragment detail = openSeries(0);
        // The tapped row's id is left in the static seriesId, and its title is handed to the
        // detail fragment.
        assertEquals("s1", SeriesDetailFragment.seriesId);
        assertEquals("World Cup", detail.seriesTitle);
        assertEquals("Matches", detail.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Points Table", detail.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Teams", detail.tabLayout.getTabAt(2).getText().toString());
        DCS_HomeActivity activity = (DCS_HomeActivity) detail.getActivity();
        // Back pops the detail and brings back the list, which binds both series again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFor(500);
        SeriesListFragment list = (SeriesListFragment) shown(activity);
        idleUntil(() -> list.seriesRecycler.getChildCount() == 2);
        assertEquals("Empty Cup", rowText(list.seriesRecycler, 1, R.id.rowTitle));
    }

    @Test
    public void seriesMatchesPageListsItsMatches() throws Exception {
        // The pager adapter keeps each page in a field, so the page can be reached before it is
        // displayed.
        UpcomingMatchFragment matches = openSeries(0).pagerAdapter.matchesPage;
        idleUntil(() -> matches.recyclerView.getChildCount() == 2);
        assertEquals("Final", rowText(matches.recyclerView, 0, R.id.rowTitle));
        // Rows keep the served order, not start-time order, and each row's detail shows the start
        // time.
        assertEquals("2030-02-20", rowText(matches.recyclerView, 1, R.id.rowDetail));
    }

    @Test
    public void pointsTablePageListsItsTeams() throws Exception {
        PointsTableFragment table = openSeries(0).pagerAdapter.pointsTablePage;
        idleUntil(() -> table.recyclerView.getChildCount() == 2);
        assertEquals("Australia", rowText(table.recyclerView, 1, R.id.rowTitle));
        // The detail line shows played, won, lost and points, with three spaces between them; this
        // entry gives 3, 2, 1 and 4.
        assertEquals("P 3   W 2   L 1   Pts 4", rowText(table.recyclerView, 1, R.id.rowDetail));
    }

    @Test
    public void teamsPageListsTheSeriesTeams() throws Exception {
        TeamListFragment teams = openSeries(0).pagerAdapter.teamsPage;
        idleUntil(() -> teams.recyclerView.getChildCount() == 3);
        // All three served teams are listed, the third at row 2.
        assertEquals("England", rowText(teams.recyclerView, 2, R.id.rowTitle));
    }

    @Test
    public void seriesWithoutMatchesOrTableShowsNoDataLayouts() throws Exception {
        // s2 has no seriesData entry, so the matches and points pages both show their no-data
        // layouts, and the matches list's swipe layout is hidden.
        SeriesDetailFragment detail = openSeries(1);
        assertEquals("s2", SeriesDetailFragment.seriesId);
        idleUntil(() -> detail.pagerAdapter.matchesPage.noDataLayout.getVisibility() == View.VISIBLE
                && detail.pagerAdapter.pointsTablePage.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.pagerAdapter.matchesPage.swipeRefresh.getVisibility());
    }

    @Test
    public void popupAdShowsImageASecondLaterOpensLinkAndCloses() throws Exception {
        DCS_HomeActivity activity = openMatch("7");
        SeriesListFragment fragment = (SeriesListFragment) showTab(activity, 4);
        // The image is fetched from the local server's port.
        fragment.showAdDialogOnUiThread("http://127.0.0.1:" + server.getPort() + "/ad.png", "https://example.com/offer");
        idleFor(500);
        // After 500 ms no dialog has shown yet: the popup is posted with a delay and only appears
        // on a later round.
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup window is stretched to the full screen width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, popup.getWindow().getAttributes().width);
        // Tapping the image fires an ACTION_VIEW intent for the link given above.
        popup.findViewById(R.id.img_newsCustom).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offer", link.getDataString());
        popup.findViewById(R.id.imageView_close).performClick();
        assertFalse(popup.isShowing());
        // a screen that is closed within the second shows no popup
        fragment.showAdDialogOnUiThread("", "https://example.com/offer");
        activity.finish();
        idleFor(1500);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Presses near the top at the middle of the width, then drags down in 60 px steps to y
        // 1000. That is far enough past the refresh trigger that the layout reports refreshing on
        // release.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(layout.isRefreshing());
        // The spinner's end animation, which calls the listener, needs frames drawn; call it as that does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection is the only way to reach the listener set on the
        // layout.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
