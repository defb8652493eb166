/*
 * Inflates dcl_row_team for each holder and shows each team's name in rowTitle. It takes
 * TeamResponse.TeamItem, so team lists from the API can be passed in directly. A null list gives
 * zero rows.
 */
package app.cricket.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;

import app.cricket.score.model.TeamResponse;

/**
 * A row per team, showing its name.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    public ArrayList<TeamResponse.TeamItem> teams;

    public TeamAdapter(Context context, ArrayList<TeamResponse.TeamItem> teams) {
        this.teams = teams;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_row_team, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A team with no name shows an empty row, because setText treats null as empty.
        holder.name.setText(teams.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows, so the list can arrive after the adapter is set.
        return teams == null ? 0 : teams.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.rowTitle);
        }
    }
}
