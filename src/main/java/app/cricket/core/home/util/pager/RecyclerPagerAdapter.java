/*
 * Feeds the slider's RecyclerView from a list of page views that are already built. Each holder is
 * an empty frame, and binding moves the page view for that position into it. A click on a frame is
 * passed to the listener with the holder's current position. items is a public list, so callers
 * that change it must notify the adapter themselves.
 */
package app.cricket.core.home.util.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The slider's adapter: each page is a holder frame showing one PagerItemView.
 */
public class RecyclerPagerAdapter extends RecyclerView.Adapter<RecyclerPagerAdapter.PageHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ArrayList<PagerItemView> items = new ArrayList<>();
    public OnItemClickListener listener;

    public static class PageHolder extends RecyclerView.ViewHolder {
        public FrameLayout frame;

        public PageHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // MATCH_PARENT in both directions makes every page fill the slider.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final PageHolder holder = new PageHolder(frame);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays right after items
                // move; it is NO_POSITION while the item is being removed.
                int position = holder.getAdapterPosition();
                // Clicks are ignored when no listener is set.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        PagerItemView page = items.get(position);
        // a page view can sit in one frame only
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        // Clears the page that was bound before this holder was recycled, so each frame holds a
        // single page.
        holder.frame.removeAllViews();
        holder.frame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
