/*
 * Checks app launch from the splash screen against a local API server serving DashboardTest's
 * two-match home data. With the server up, the splash finishes and hands over to the dashboard,
 * whose list shows both matches in order. With it down and no home data stored, an Internet Alert
 * dialog appears, no activity is started, and its positive button closes the splash.
 */
package com.live.cricket.tv.predition.score.bitcloud;

import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.Prediction.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cricketapi.CricketApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    CricketApiServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        // resetStatics clears the static homeData, so the splash cannot reuse matches left by an
        // earlier test.
        server = TestSupport.startServer("{\"homeData\":" + DashboardTest.TWO_MATCHES + "}");
    }

    @After
    public void tearDown() {
        // The no-internet test stops the server itself and sets it to null so it is not stopped a
        // second time here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launcherOpensTheDashboardWithTheServedMatches() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishing marks that it has loaded the data and handed over to the next
        // screen.
        idleUntil(() -> splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainDashboadActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard is built from the intent the splash emitted, so it gets whatever the
        // splash put into it.
        MainDashboadActivity dashboard = Robolectric.buildActivity(MainDashboadActivity.class, next).setup().get();
        RecyclerView list = dashboard.allFragment.matchList;
        idleUntil(() -> list.getChildCount() == 2);
        TextView second = list.getChildAt(1).findViewById(R.id.txtMatchTitle);
        assertEquals("England vs South Africa", second.getText().toString());
    }

    @Test
    public void withTheServerDownAndNothingStoredTheNoInternetDialogShows() throws Exception {
        server.stop();
        // Nulled so tearDown skips it.
        server = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet Alert", shadowOf(dialog).getTitle().toString());
        // No next activity means the splash stopped at the dialog rather than going on to the
        // dashboard.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(100);
        assertTrue(splash.isFinishing());
    }
}
