package com.live.cricket.tv.predition.score.bitcloud;

import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.context;
import static com.live.cricket.tv.predition.score.bitcloud.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cricket.score.prediction.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static final String TWO_MATCHES = "{\"cricketFlag\":\"1\",\"homeMatches\":["
            + "{\"id\":\"1\",\"title\":\"India vs Australia\",\"startTime\":\"2030-01-10 09:30:00\"},"
            + "{\"id\":\"2\",\"title\":\"England vs South Africa\",\"startTime\":\"2024-03-02 14:00:00\"}]}";

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    private MainDashboadActivity startDashboard(String homeData) throws Exception {
        AppPrefs.saveString(context(), "HomeData", homeData);
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();
        idleFor(1200);
        return activity;
    }

    @Test
    public void storedHomeDataShowsTabsAndMatchRows() throws Exception {
        MainDashboadActivity activity = startDashboard(TWO_MATCHES);

        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(" All ", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals(" Cricket ", activity.tabLayout.getTabAt(1).getText().toString());
        RecyclerView list = activity.allFragment.matchList;
        assertEquals(2, list.getChildCount());
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.txtMatchTitle);
        assertEquals("India vs Australia", firstTitle.getText().toString());
        assertTrue(list.isShown());
    }
}
