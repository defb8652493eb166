/*
 * A horizontal RecyclerView that settles on one item per fling and is backed by its own
 * RecyclerPagerAdapter, whose item list callers fill directly. To change the pages, callers use
 * setClear and addItem and then call refreshItems, because neither edit notifies the adapter on
 * its own.
 */
package com.belnoto.cricketlivescore.Prediction.util.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.core.home.util.pager.PagerItemView;
import app.cricket.core.home.util.pager.RecyclerPagerAdapter;

/**
 * A horizontal RecyclerView that snaps to one page at a time.
 */
public class RecyclerViewPager extends RecyclerView {
    public RecyclerPagerAdapter pagerAdapter = new RecyclerPagerAdapter();

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper stops each scroll on a single centred item, which gives the page-by-page
        // movement.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(pagerAdapter);
    }

    public void setClear() {
        pagerAdapter.items.clear();
    }

    public void addItem(PagerItemView view) {
        pagerAdapter.items.add(view);
    }

    public void refreshItems() {
        pagerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerPagerAdapter.OnItemClickListener listener) {
        pagerAdapter.listener = listener;
    }
}
