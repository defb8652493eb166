/*
 * Presents the match list from getListMatches() on the shared, static
 * MainDashboadActivity.homeData. The data is read one second after onCreateView, not handed in.
 * initViews binds the progress bar, the RecyclerView and the no-data text, then posts the delayed
 * showMatches call. That call puts upcoming matches before past ones, adds null placeholders at
 * regular intervals and installs a fresh MatchListAdapter. If there are no matches, it swaps the
 * list for the empty-state text.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.os.Handler;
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

public class ListMatchesFragment extends Fragment {

    public RecyclerView matchList;
    public ProgressBar progressBar;
    public TextView noDataText;
    /**
     * Recreated on every showMatches call that finds matches.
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
        // Posted on the main thread's looper, so showMatches can safely touch the views when it
        // runs 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);

    }

    public void showMatches(CricketData data) {

        // With null data the method stops before hiding the progress bar, which then stays
        // visible.
        if (data==null) return;

        progressBar.setVisibility(View.GONE);
        if (data.getListMatches() != null && data.getListMatches().size() > 0) {

            matchList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ArrayList<FeedItem> reverseList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsUpcomingList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsPastList = new ArrayList<>();
            for (int i = 0; i < data.getListMatches().size(); i++) {
                String startderDateTime = data.getListMatches().get(i).getStartTime();
                long startTime = AppPrefs.parseMillis("yyyy-MM-dd HH:mm:ss", startderDateTime);
                // A strict comparison: a match starting exactly now is grouped with past matches.
                if (startTime > System.currentTimeMillis()) {
                    feedItemsUpcomingList.add(data.getListMatches().get(i));
                } else {
                    feedItemsPastList.add(data.getListMatches().get(i));
                }
            }
            // upcoming matches first, then past matches in reverse order
            Collections.reverse(feedItemsPastList);
            // The final order is upcoming in feed order, then past from the last in the feed to
            // the first.
            reverseList.addAll(feedItemsUpcomingList);
            reverseList.addAll(feedItemsPastList);

            // a null entry is inserted before every fourth match
            ArrayList<FeedItem> populateData = new ArrayList<>();
            for (int i = 0; i < reverseList.size(); i++) {
                // Example with 8 matches: nulls go in before indices 4 only, since index 8 is
                // never reached. That gives 9 entries with a null at position 4.
                if (i % 4 == 0 && i != 0) {
                    populateData.add(null);
                }
                populateData.add(reverseList.get(i));
            }


            // The adapter receives the null entries too and has to cope with them at their
            // positions.
            adapter = new MatchListAdapter(getActivity(), populateData);
            matchList.setAdapter(adapter);

        } else {
            // Taken when getListMatches() is null or empty.
            matchList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("Oops! No Matches Live As Of Now!");
        }
    }



}
