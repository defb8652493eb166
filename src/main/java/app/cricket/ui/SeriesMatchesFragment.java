/*
 * Lists series matches taken from getSeriesMatches() on the static MainDashboadActivity.homeData,
 * read one second after the view is built. initViews binds the progress bar, the RecyclerView and
 * the no-data text, shows the progress bar and posts showMatches. showMatches orders upcoming
 * matches before past ones, adds null placeholders between groups of four and attaches a new
 * MatchListAdapter. If there are no series matches, it shows the empty-state message in place of
 * the list.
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

public class SeriesMatchesFragment extends Fragment {
    public RecyclerView matchList;
    public ProgressBar progressBar;
    public TextView noDataText;
    /**
     * Replaced on each showMatches call that has matches to show.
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
        // The Handler is tied to the main looper, since onCreateView runs on the UI thread. The
        // callback can therefore update views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);
    }

    public void showMatches(CricketData data) {

        // If the shared data has not arrived by then, the method does nothing and the progress bar
        // keeps showing.
        if (data==null) return;

        progressBar.setVisibility(View.GONE);
        if (data.getSeriesMatches() != null && data.getSeriesMatches().size() > 0) {

            matchList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ArrayList<FeedItem> reverseList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsUpcomingList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsPastList = new ArrayList<>();
            for (int i = 0; i < data.getSeriesMatches().size(); i++) {
                String startderDateTime = data.getSeriesMatches().get(i).getStartTime();
                long startTime = AppPrefs.parseMillis("yyyy-MM-dd HH:mm:ss", startderDateTime);
                // Parsed start times later than now are upcoming; equal or earlier ones go to the
                // past list.
                if (startTime > System.currentTimeMillis()) {
                    feedItemsUpcomingList.add(data.getSeriesMatches().get(i));
                } else {
                    feedItemsPastList.add(data.getSeriesMatches().get(i));
                }
            }
            // upcoming matches first, then past matches in reverse order
            Collections.reverse(feedItemsPastList);
            // Upcoming entries come first in feed order, followed by past entries from the last in
            // the feed to the first.
            reverseList.addAll(feedItemsUpcomingList);
            reverseList.addAll(feedItemsPastList);

            // a null entry is inserted before every fourth match
            ArrayList<FeedItem> populateData = new ArrayList<>();
            for (int i = 0; i < reverseList.size(); i++) {
                // With 12 matches, nulls precede indices 4 and 8, giving 14 entries with nulls at
                // positions 4 and 9.
                if (i % 4 == 0 && i != 0) {
                    populateData.add(null);
                }
                populateData.add(reverseList.get(i));
            }


            // MatchListAdapter is handed the list including its null entries.
            adapter = new MatchListAdapter(getActivity(), populateData);
            matchList.setAdapter(adapter);

        } else {
            // Used when getSeriesMatches() is null or has no entries.
            matchList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("Oops! No Matches Live As Of Now!");
        }
    }

}
