package app.cricket.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;

import app.cricket.score.model.response.UpcomingMatch;

/**
 * A row per match of a series, showing the title and the start time. Entries that are not an
 * UpcomingMatch show an empty row. The base URL argument is taken for the callers' sake and not
 * used.
 */
public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.ViewHolder> {

    public ArrayList<Object> matches;

    public UpcomingMatchAdapter(Context context, ArrayList<Object> matches, String baseUrl) {
        this.matches = matches;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_row_upcoming_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (matches.get(position) instanceof UpcomingMatch) {
            UpcomingMatch match = (UpcomingMatch) matches.get(position);
            holder.title.setText(match.getTitle());
            holder.startTime.setText(match.getStartTime());
        } else {
            holder.title.setText("");
            holder.startTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, startTime;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.rowTitle);
            startTime = view.findViewById(R.id.rowDetail);
        }
    }
}
