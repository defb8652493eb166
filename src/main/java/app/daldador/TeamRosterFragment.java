/*
 * Shows a roster of teams in a vertical RecyclerView. onCreateView inflates the team layout and
 * configures the list without an adapter. A caller then passes data to showTeams, which must come
 * after onCreateView because recyclerView is null before then.
 */
package app.daldador;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.tv.predition.score.bitcloud.R;

import app.cricket.score.adapter.TeamAdapter;
import app.cricket.score.model.TeamResponse;

import java.util.ArrayList;

public class TeamRosterFragment extends BaseNetworkFragment {

    public RecyclerView recyclerView;
    public TeamAdapter teamAdapter;

    /**
     * Builds a new TeamAdapter on every call, replacing the previous adapter rather than changing
     * its data.
     */
    public void showTeams(ArrayList<TeamResponse.TeamItem> teams) {
        this.teamAdapter = new TeamAdapter(getActivity(), teams);
        this.recyclerView.setAdapter(this.teamAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_fragment_team, container, false);
        this.recyclerView = rootView.findViewById(R.id.recyclerTeamA);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }
}
