/*
 * Shows two team player lists for the current match in a tabbed pager and loads them from a
 * network service. onCreateView inflates the layout and calls initViews, which wires
 * pull-to-refresh, starts the first load and then builds a two-page adapter. loadDaldaDor sends
 * the match id and splits the returned players by their team field. It then retitles the tabs
 * through setTabTitles and hands each list to the page at index 0 or 1. The response handler reads
 * pagerAdapter, which initViews assigns right after the first request is enqueued.
 */
package app.daldador;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.score.adapters.DaldaDorPagerAdapter;
import app.cricket.score.model.response.DaldaDorResponse;

import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;
import com.belnoto.cricketlivescore.utility.DCS_CricketExpert;
import com.belnoto.cricketlivescore.utility.DCS_NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaldaDorFragment extends BaseNetworkFragment {

    public View rootView;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout mainLayout,noDataLayout;
    public Context activityContext;
    public TabLayout tabLayout;
    public DCS_NonSwipeableViewPager viewPager;
    /**
     * Page order is fixed: index 0 holds a TeamAFragment and index 1 a TeamBFragment. The casts in
     * the response handler depend on this order.
     */
    public List<Fragment> fragments = new Vector<>();
    /**
     * Both lists are replaced with new ones on every successful response that reports success.
     */
    public ArrayList<DaldaDorResponse.PlayerEntry> teamAPlayers,teamBPlayers;
    public DaldaDorPagerAdapter pagerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dcl_playing_xi_fragment, container, false);
        prefs = DCS_CricketExpert.getInstance().getPreferences();
        initViews(rootView);
        return rootView;
    }

    public final void initViews(View rootView) {
        activityContext = getActivity();
        mainLayout = rootView.findViewById(R.id.mainLL);
        noDataLayout = rootView.findViewById(R.id.noDataLy);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.pager);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDaldaDor();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        loadDaldaDor();
        // Cleared because the fragment instance outlives its view, so a recreated view would
        // otherwise add a second pair of pages.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());
        // Receives the tab count present at this moment; setTabTitles adds tabs later only if none
        // exist yet.
        pagerAdapter = new DaldaDorPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // Selecting a tab moves the pager to the same index; nothing here syncs the pager back to
        // the tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("ds","");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("ds","");
            }
        });
    }
    /**
     * Creates two tabs when there are none; otherwise relabels the first two in place. A refresh
     * with two existing tabs therefore renames them instead of adding more.
     */
    public void setTabTitles(String TitleTeamA, String TitleTeamB) {
        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(TitleTeamA));
                tabLayout.addTab(tabLayout.newTab().setText(TitleTeamB));
            } else if (tabLayout.getTabCount() >= 0) {
                if (tabLayout.getTabAt(0) != null) {
                    tabLayout.getTabAt(0).setText(TitleTeamA);
                }
                if (tabLayout.getTabAt(1) != null) {
                    tabLayout.getTabAt(1).setText(TitleTeamB);
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }
        // Runs even when relabelling threw, because it sits outside the try block.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    }


    /**
     * Returns early when the fragment has no activity. When offline it stops the spinner and shows
     * a toast instead of calling the service.
     */
    public void loadDaldaDor() {
        try {
            if (getActivity() == null)
                return;
            if (isNetworkConnected()) {
                startRefresh(swipeRefresh);
                HashMap<String, String> params = new HashMap<>();
                // The match id is read each time a request is built, so a pull-to-refresh uses
                // whatever id is current then.
                params.put("MatchId", "" + DCS_HomeActivity.matchId);
                Call<DaldaDorResponse> callResponse = createService(apiBaseUrl).getDaldaDor(params);
                callResponse.enqueue(new Callback<DaldaDorResponse>() {
                    @Override
                    public void onResponse(Call<DaldaDorResponse> call, Response<DaldaDorResponse> response) {
                        try {
                            if (response.body().isSuccess()) {
                                swipeRefresh.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                // Each title is overwritten on every matching player, so a tab
                                // shows the name and role of that team's last player. For players
                                // [A1, B1, A2] the titles come from A2 and B1. A team with no
                                // players keeps a null title.
                                String TeamA = null;
                                String TeamB = null;
                                teamAPlayers = new ArrayList<>();
                                teamBPlayers = new ArrayList<>();
                                int length = response.body().getPlayers().size();
                                // An empty player list shows the no-data layout and also hides the
                                // swipe layout, unlike the failure branch below.
                                if (length > 0) {
                                    for (int i = 0; i < length; i++) {
                                        // Any team value other than "Team A", compared
                                        // case-insensitively, goes to the second list.
                                        if (response.body().getPlayers().get(i).getTeam().equalsIgnoreCase("Team A")) {
                                            TeamA = response.body().getPlayers().get(i).getName() + " (" + response.body().getPlayers().get(i).getRole() + ") ";
                                            teamAPlayers.add(response.body().getPlayers().get(i));
                                        } else {
                                            TeamB = response.body().getPlayers().get(i).getName() + " (" + response.body().getPlayers().get(i).getRole() + ") ";
                                            teamBPlayers.add(response.body().getPlayers().get(i));
                                        }
                                    }
                                    setTabTitles(TeamA, TeamB);
                                    ((TeamAFragment) pagerAdapter.getItem(0)).showPlayers(teamAPlayers);
                                    ((TeamBFragment) pagerAdapter.getItem(1)).showPlayers(teamBPlayers);
                                    stopRefresh(swipeRefresh);
                                } else {
                                    stopRefresh(swipeRefresh);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            } else {
                                // The server reports failure: the no-data layout, and the pull
                                // still reloads.
                                stopRefresh(swipeRefresh);
                                noDataLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Catches any exception, including a null body from a non-successful
                            // HTTP response. It only stops the spinner and leaves the views as
                            // they were.
                            stopRefresh(swipeRefresh);
                        }
                    }

                    @Override
                    public void onFailure(Call<DaldaDorResponse> call, Throwable t) {
                        // Uses the context captured in initViews, not a fresh getActivity() call.
                        stopRefresh(swipeRefresh);
                        showToastIfAttached(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                stopRefresh(swipeRefresh);
                showToast("No internet! Please try again");
            }
        } catch (Exception e) {
            // Any exception while building or enqueuing the request is swallowed, so the spinner
            // may keep running.
            Log.d("", "");
        }
    }
}
