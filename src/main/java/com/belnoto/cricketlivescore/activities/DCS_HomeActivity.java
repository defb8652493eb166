package com.belnoto.cricketlivescore.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.HashMap;

import app.cricket.score.api.ApiService;
import app.cricket.score.prediction.model.CricketData;
import app.cricket.ui.MatchDetailFragment;
import app.cricket.ui.TeamPreviewFragment;
import app.daldador.BaseNetworkFragment;
import app.daldador.DaldaDorFragment;
import app.daldador.MatchStatsFragment;
import app.daldador.SeriesListFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The match centre of one match (intent extra "MatchId"): tabs Info, Teams, Playing XI, Stats and
 * Series over main_container. The match's CricketData is loaded once and handed to the Info and
 * Teams screens when both the data and the screen's view exist.
 */
public class DCS_HomeActivity extends AppCompatActivity {

    // Read by the match centre's fragments when they send their requests
    public static String matchId;
    public CricketData matchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dcs_activity_home);
        matchId = getIntent().getStringExtra("MatchId");

        // A screen shown after the data arrived gets it as soon as its view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle bundle) {
                showData(f);
            }
        }, false);

        TabLayout tabLayout = findViewById(R.id.tabs);
        String[] titles = {"Info", "Teams", "Playing XI", "Stats", "Series"};
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) {
            showTab(0);
        }
        loadMatchData();
    }

    /**
     * Replaces main_container with the tab's screen. A series detail opened from the Series tab
     * is on the back stack; it is popped first so back does not bring it over another tab.
     */
    public void showTab(int position) {
        Fragment fragment;
        if (position == 1) {
            fragment = new TeamPreviewFragment();
        } else if (position == 2) {
            fragment = new DaldaDorFragment();
        } else if (position == 3) {
            fragment = new MatchStatsFragment();
        } else if (position == 4) {
            fragment = new SeriesListFragment();
        } else {
            fragment = new MatchDetailFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /** Hands the match data to the Info or Teams screen once both the data and its view exist. */
    public void showData(Fragment fragment) {
        if (matchData == null || fragment == null || fragment.getView() == null) {
            return;
        }
        if (fragment instanceof MatchDetailFragment) {
            ((MatchDetailFragment) fragment).showDetail(matchData);
        } else if (fragment instanceof TeamPreviewFragment) {
            ((TeamPreviewFragment) fragment).showTeams(matchData);
        }
    }

    /** POST matchData with {"MatchId": matchId}, once per activity. */
    public void loadMatchData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("MatchId", "" + matchId);
        ApiService service = new Retrofit.Builder().baseUrl(BaseNetworkFragment.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        service.matchData(params).enqueue(new Callback<CricketData>() {
            @Override
            public void onResponse(Call<CricketData> call, Response<CricketData> response) {
                if (response.body() == null) {
                    Toast.makeText(DCS_HomeActivity.this, R.string.api_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                matchData = response.body();
                if (!isDestroyed()) {
                    showData(getSupportFragmentManager().findFragmentById(R.id.main_container));
                }
            }

            @Override
            public void onFailure(Call<CricketData> call, Throwable t) {
                Toast.makeText(DCS_HomeActivity.this, R.string.inter_conn_weak, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
