package app.daldador;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoto.cricketlivescore.utility.DCS_NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import app.cricket.score.adapter.SeriesPagerAdapter;

/**
 * Hosts the series tabs. Both series values come from the bundle passed when the fragment was
 * created.
 */
public class SeriesDetailFragment extends BaseNetworkFragment {

    // Shared with the series tabs, which send it with their requests
    public static String seriesId;
    public String seriesTitle;

    public TabLayout tabLayout;
    public DCS_NonSwipeableViewPager viewPager;
    public SeriesPagerAdapter pagerAdapter;

    public final void initViews(View rootView) {

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (DCS_NonSwipeableViewPager) rootView.findViewById(R.id.pager);
        pagerAdapter = new SeriesPagerAdapter(y());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_activity_series_list, container, false);


        // seriesId must be set before initViews builds the tabs, because each tab reads this
        // static field when it sends its request.
        if (o() != null) {
            // Static, so each detail screen that opens overwrites it, and every tab reads
            // whichever id was stored last.
            seriesId = o().getString("SeriesId");
            seriesTitle = o().getString("SeriesTitle");
        }

        initViews(rootView);

        return rootView;
    }



}
