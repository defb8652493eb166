/*
 * Shows a list of players in the same way as TeamAFragment, using the same layout and the same
 * recycler id. Callers must wait for onCreateView before calling showPlayers, since teamRecycler
 * is only set there.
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

import java.util.ArrayList;

import app.cricket.score.adapter.TeamPlayerAdapter;
import app.cricket.score.model.response.DaldaDorResponse;

public class TeamBFragment extends BaseNetworkFragment {


    public TeamPlayerAdapter teamAdapter;
    public RecyclerView teamRecycler;

    public void showPlayers(ArrayList<DaldaDorResponse.PlayerEntry> players) {

        // Each call replaces the adapter, so the list shows only the players from the latest call.
        teamAdapter = new TeamPlayerAdapter(getActivity(), players, apiBaseUrl2);
        teamRecycler.setAdapter(teamAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_fragment_team, container, false);

        teamRecycler = rootView.findViewById(R.id.recyclerTeamA);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }

}
