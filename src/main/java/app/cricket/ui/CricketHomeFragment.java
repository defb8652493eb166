/*
 * Lists the home matches from the static MainDashboadActivity.homeData, read one second after the
 * view is created. initViews binds the views, shows the progress bar and posts the delayed call.
 * showMatches sorts getHomeMatches() into upcoming matches followed by past ones, inserts null
 * placeholders and attaches a new MatchListAdapter. With a null or empty list it shows the
 * no-matches message instead.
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

public class CricketHomeFragment extends Fragment {
    public RecyclerView matchList;
    public ProgressBar progressBar;
    public TextView noDataText;
    /**
     * Set again, with a new adapter, on each showMatches call that has matches.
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
        // The no-argument Handler uses the main thread's looper, because onCreateView runs there.
        // showMatches therefore runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);
    }

    public void showMatches(CricketData data) {

        // A null homeData at that moment leaves the progress bar spinning and the list empty.
        if (data==null) return;

        progressBar.setVisibility(View.GONE);
        if (data.getHomeMatches() != null && data.getHomeMatches().size() > 0) {

            matchList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ArrayList<FeedItem> reverseList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsUpcomingList = new ArrayList<>();
            ArrayList<FeedItem> feedItemsPastList = new ArrayList<>();
            for (int i = 0; i < data.getHomeMatches().size(); i++) {
                String startderDateTime = data.getHomeMatches().get(i).getStartTime();
                long startTime = AppPrefs.parseMillis("yyyy-MM-dd HH:mm:ss", startderDateTime);
                // The split uses the start time parsed in the given pattern. A start equal to now
                // falls into the past list.
                if (startTime > System.currentTimeMillis()) {
                    feedItemsUpcomingList.add(data.getHomeMatches().get(i));
                } else {
                    feedItemsPastList.add(data.getHomeMatches().get(i));
                }
            }
            // upcoming matches first, then past matches in reverse order
            Collections.reverse(feedItemsPastList);
            // Upcoming matches keep the feed's order, while past matches appear in reverse feed
            // order after them.
            reverseList.addAll(feedItemsUpcomingList);
            reverseList.addAll(feedItemsPastList);

            // a null entry is inserted before every fourth match
            ArrayList<FeedItem> populateData = new ArrayList<>();
            for (int i = 0; i < reverseList.size(); i++) {
                // Index 0 is excluded so the list never starts with a null. For 6 matches a single
                // null is added before index 4, giving 7 entries.
                if (i % 4 == 0 && i != 0) {
                    populateData.add(null);
                }
                populateData.add(reverseList.get(i));
            }


            // The adapter gets the list with nulls in it, so it has to accept null items.
            adapter = new MatchListAdapter(getActivity(), populateData);
            matchList.setAdapter(adapter);

        } else {
            // Shown when getHomeMatches() is null or has no entries.
            matchList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("Oops! No Matches Live As Of Now!");
        }
    }

}
