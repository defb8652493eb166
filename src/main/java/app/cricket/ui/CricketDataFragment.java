/*
 * Shows the cricket-match list using MainDashboadActivity.homeData, a static field that is read
 * after a fixed one-second delay rather than passed in. initViews binds the progress bar, the
 * empty-state text and the RecyclerView, then schedules showMatches. showMatches splits
 * getCricketMatches() into upcoming and past by start time, orders them, spreads null placeholders
 * through the list and gives the result to a new MatchListAdapter. With no matches, the list is
 * hidden and the empty-state text is shown.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;
import java.util.Collections;

import app.cricket.score.prediction.adapter.MatchListAdapter;
import app.cricket.score.prediction.model.CricketData;
import app.cricket.score.prediction.model.FeedItem;
import app.cricket.score.prediction.util.AppPrefs;

public class CricketDataFragment extends Fragment {

    public RecyclerView matchList;
    public ProgressBar progressBar;
    public TextView noDataText;
    /**
     * Replaced by a new instance each time showMatches finds matches.
     */
    public MatchListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricket_home, container, false);

        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        progressBar = view.findViewById(R.id.probr);
        noDataText = view.findViewById(R.id.txtNoData);
        matchList = view.findViewById(R.id.rcList);

        progressBar.setVisibility(View.VISIBLE);
        // The Handler is built on the main thread in onCreateView, so run executes there 1000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);
    }

    public void showMatches(CricketData data) {
        Log.v("AAAAA","set Cricket dara");
        // If homeData is still null when the delay ends, nothing is drawn and the progress bar
        // stays visible.
        if (data==null) return;

        progressBar.setVisibility(View.GONE);
        if (data.getCricketMatches() != null && data.getCricketMatches().size() > 0) {

            matchList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ArrayList<FeedItem> reverseList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsUpcomingList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsPastList = new ArrayList<>();
            for (int i = 0; i < data.getCricketMatches().size(); i++) {
                String startderDateTime = data.getCricketMatches().get(i).getStartTime();
                long startTime = AppPrefs.parseMillis("yyyy-MM-dd HH:mm:ss", startderDateTime);
                // The test is strict, so a match whose parsed start equals the current time counts
                // as past.
                if (startTime > System.currentTimeMillis()) {
                    feedItemsUpcomingList.add(data.getCricketMatches().get(i));
                } else {
                    feedItemsPastList.add(data.getCricketMatches().get(i));
                }
            }
            // upcoming matches first, then past matches in reverse order
            Collections.reverse(feedItemsPastList);
            // Past matches come after all upcoming ones, and the last past match in the feed is
            // shown first.
            reverseList.addAll(feedItemsUpcomingList);
            reverseList.addAll(feedItemsPastList);

            // a null entry is inserted before every fourth match
            ArrayList<FeedItem> populateData = new ArrayList<>();
            for (int i = 0; i < reverseList.size(); i++) {
                // For 9 matches, nulls go in before indices 4 and 8, giving 11 entries with nulls
                // at positions 4 and 9. Four or fewer matches get none.
                if (i % 4 == 0 && i != 0) {
                    populateData.add(null);
                }
                populateData.add(reverseList.get(i));
            }


            // MatchListAdapter receives the null entries along with the FeedItems and must handle
            // them at those positions.
            adapter = new MatchListAdapter(getActivity(), populateData);
            matchList.setAdapter(adapter);

        } else {
            // Reached when getCricketMatches() is null or empty.
            matchList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("Oops! No Matches Live As Of Now!");
        }
    }


}
