/*
 * Inflates dcl_row_points_table once for each holder, and on each bind writes the team name into
 * rowTitle and a one-line stats summary into rowDetail. The list is kept by reference, so changes
 * show only after the adapter is notified. A null list gives zero rows.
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

import app.cricket.score.model.response.PointsTableResponse;

/**
 * A row per team of a points table: the team, then played, won, lost and points. The base URL
 * argument is taken for the callers' sake and not used.
 */
public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.ViewHolder> {

    public ArrayList<PointsTableResponse.PointsTableEntry> entries;

    public PointsTableAdapter(Context context, ArrayList<PointsTableResponse.PointsTableEntry> entries, String baseUrl) {
        this.entries = entries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row the right layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_row_points_table, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointsTableResponse.PointsTableEntry entry = entries.get(position);
        holder.team.setText(entry.getTeam());
        // For played 5, won 3, lost 2 and points 6, the row reads "P 5   W 3   L 2   Pts 6", with
        // three spaces between the groups.
        holder.numbers.setText("P " + entry.getPlayed() + "   W " + entry.getWon() + "   L " + entry.getLost() + "   Pts " + entry.getPoints());
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be built before the data arrives.
        return entries == null ? 0 : entries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team, numbers;

        public ViewHolder(View view) {
            super(view);
            team = view.findViewById(R.id.rowTitle);
            numbers = view.findViewById(R.id.rowDetail);
        }
    }
}
