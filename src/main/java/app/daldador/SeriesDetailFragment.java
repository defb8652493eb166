/*
 * Hosts one series' detail screen. It reads the series id and title from the fragment arguments
 * and wires a tab bar to a view pager filled by SeriesPagerAdapter. It also fetches the series'
 * teams for the page at index 2. The id goes into the static seriesId so the tab pages can read it
 * when they send their own requests.
 */
package app.daldador;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoto.cricketlivescore.utility.DCS_NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.HashMap;

import app.cricket.score.adapter.SeriesPagerAdapter;
import app.cricket.score.model.TeamResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesDetailFragment extends BaseNetworkFragment {

    // Shared with the series tabs, which send it with their requests
    public static String seriesId;
    public String seriesTitle;

    public TabLayout tabLayout;
    public DCS_NonSwipeableViewPager viewPager;
    public SeriesPagerAdapter pagerAdapter;

    public final void initViews(View rootView) {

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.pager);
        pagerAdapter = new SeriesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // All three pages keep their views, so the Teams page can take the teams when they arrive.
        viewPager.setOffscreenPageLimit(2);
        loadTeams();

    }

    /**
     * Loads the series' teams (seriesTeams with {"seriesid": seriesId}) and hands them to the
     * Teams page, as DaldaDorFragment hands players to its pages.
     */
    public void loadTeams() {
        if (getActivity() == null || !isNetworkConnected())
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("seriesid", "" + seriesId);
        createService(apiBaseUrl).seriesTeams(params).enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {
                // The page at index 2 must be a TeamListFragment, or this cast throws. If its view
                // is not created yet (null recyclerView), the teams are dropped with no retry.
                TeamListFragment teamsPage = (TeamListFragment) pagerAdapter.getItem(2);
                if (response.body() != null && response.body().getTeams() != null && teamsPage.recyclerView != null)
                    teamsPage.showTeams(response.body().getTeams());
            }

            @Override
            public void onFailure(Call<TeamResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_activity_series_list, container, false);


        // Without arguments, seriesId keeps whatever value an earlier detail fragment stored.
        if (getArguments() != null) {
            seriesId = getArguments().getString("SeriesId");
            seriesTitle = getArguments().getString("SeriesTitle");
        }

        // Runs after the arguments are read, so loadTeams and the pages use this series' id.
        initViews(rootView);

        return rootView;
    }



}
