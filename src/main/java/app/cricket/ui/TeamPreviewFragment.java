/*
 * Shows a team list. onCreateView inflates the team-preview layout, fills a native ad slot, binds
 * the views and schedules an interstitial ad through AdManager with an empty completion callback.
 * showTeams fills the RecyclerView with a new TeamAdapter over getTeams(), or shows "To Be
 * Updated!" when that list is null or empty.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.cricket.tv.predition.score.bitcloud.R;

import app.ads.AdManager;
import app.cricket.score.adapter.TeamAdapter;
import app.cricket.score.prediction.model.CricketData;

public class TeamPreviewFragment extends Fragment {
    public RecyclerView teamList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;
    public TeamAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_preview, container, false);

        AdManager.getInstance().showNativeAd(getActivity(), view.findViewById(R.id.native_adplaceholder), AdManager.admobNative1, AdManager.fbNative1);

        initViews(view);
        // The lambda does nothing after the interstitial. The two ad-network constants are joined
        // with a comma into a single string argument.
        AdManager.getInstance().showInterstitialAdDelayed(getActivity(), () ->{

        }, 5, AdManager.adNetworkAdmob+","+AdManager.adNetworkHkAds);

        return view;
    }

    public final void initViews(View view) {
        teamList = view.findViewById(R.id.rcTeamList);
        noDataText = view.findViewById(R.id.txtNoData);
        swipeRefresh = view.findViewById(R.id.swipetoRefresh);
    }

    /**
     * Requires initViews to have run and data to be non-null. A new layout manager and adapter are
     * set on every call.
     */
    public void showTeams(CricketData data) {

        if (data.getTeams() != null && data.getTeams().size() > 0) {
            teamList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            teamList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            adapter = new TeamAdapter(getActivity(), data.getTeams());
            teamList.setAdapter(adapter);

        } else {
            teamList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("To Be Updated!");

        }
    }

}
