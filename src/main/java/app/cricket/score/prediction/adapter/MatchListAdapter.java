/*
 * Shows a mixed list in which null entries are ad slots and other entries are match rows. The view
 * type comes only from that null check, so the positions of the nulls decide where the ads go. An
 * ad holder gets its native ad when it is created, not when it is bound, so a recycled ad holder
 * keeps the ad it already has. Tapping a match passes its FeedItem to AppPrefs.openItem.
 */
package app.cricket.score.prediction.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;

import app.ads.AdManager;
import app.cricket.score.prediction.model.FeedItem;
import app.cricket.score.prediction.util.AppPrefs;

/**
 * One row per match (title and start time). A null entry is an ad slot filled with a native ad.
 */
public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_AD = 1;

    public Context context;
    public ArrayList<FeedItem> list;

    public MatchListAdapter(Context context, ArrayList<FeedItem> list) {
        this.context = context;
        this.list = list;
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public TextView txtStartTime;

        public MatchHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtMatchTitle);
            txtStartTime = view.findViewById(R.id.txtMatchStartTime);
        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of match, null, match gives the types 0, 1, 0.
        return list.get(position) == null ? TYPE_AD : TYPE_MATCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // the slot is filled once, when it is made
            FrameLayout slot = new FrameLayout(context);
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            AdManager.getInstance().showNativeAd((Activity) context, slot, AdManager.admobNative1, AdManager.fbNative1);
            return new AdHolder(slot);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.row_match, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders have nothing to bind; their content was set when they were created.
        if (!(holder instanceof MatchHolder)) return;
        // final so the click listener below can capture the item.
        final FeedItem item = list.get(position);
        MatchHolder matchHolder = (MatchHolder) holder;
        matchHolder.txtTitle.setText(item.getTitle());
        matchHolder.txtStartTime.setText(item.getStartTime());
        // The listener is replaced on every bind, so a recycled row opens its current item and not
        // the one it showed before.
        matchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.openItem(context, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the size call would throw NullPointerException.
        return list.size();
    }
}
