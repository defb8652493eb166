/*
 * Inflates dcl_row_series for each holder and puts each series title into rowTitle. The list is
 * held by reference; a null list shows no rows, and the adapter must be notified after the list
 * changes.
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

import app.cricket.score.model.response.Series;

/**
 * A row per series, showing its title.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {

    public ArrayList<Series> seriesList;

    public SeriesAdapter(Context context, ArrayList<Series> seriesList) {
        this.seriesList = seriesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_row_series, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null title makes TextView show empty text rather than throw.
        holder.title.setText(seriesList.get(position).getSeriesTitle());
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list, so the adapter can be attached before the series load.
        return seriesList == null ? 0 : seriesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.rowTitle);
        }
    }
}
