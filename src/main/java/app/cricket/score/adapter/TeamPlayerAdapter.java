/*
 * Inflates dcl_row_player for each holder; each bind writes the player's name into rowTitle and
 * the role into rowDetail. The list is kept by reference, so callers notify the adapter after
 * changing it. A null list gives zero rows.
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

import app.cricket.score.model.response.DaldaDorResponse;

/**
 * A row per player of a playing XI, showing the name and the role. The base URL argument is
 * taken for the callers' sake and not used.
 */
public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.ViewHolder> {

    public ArrayList<DaldaDorResponse.PlayerEntry> players;

    public TeamPlayerAdapter(Context context, ArrayList<DaldaDorResponse.PlayerEntry> players, String baseUrl) {
        this.players = players;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_row_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The side (getTeam) is not shown; the list that is passed in decides which players
        // appear.
        holder.name.setText(players.get(position).getName());
        // A null role shows as empty text.
        holder.role.setText(players.get(position).getRole());
    }

    @Override
    public int getItemCount() {
        // Null is treated as zero players.
        return players == null ? 0 : players.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, role;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.rowTitle);
            role = view.findViewById(R.id.rowDetail);
        }
    }
}
