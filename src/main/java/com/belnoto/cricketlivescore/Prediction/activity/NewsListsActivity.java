/*
 * Lists the titles of the dashboard's shared home data and opens the match centre for a tapped
 * entry. The items are read once in onCreate from MainDashboadActivity.homeData. The titles list
 * is built in the same order as items, so a tapped row's position indexes straight into items.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;

import app.cricket.score.prediction.model.FeedItem;
import app.cricket.score.prediction.util.AppPrefs;

/**
 * Lists the titles of the home data's items; a tap opens the item.
 */
public class NewsListsActivity extends AppCompatActivity {
    public ListView newsList;
    public ArrayList<FeedItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        newsList = findViewById(R.id.newsList);

        // If homeData or its item list is null, the empty default list is kept and the screen
        // shows no rows.
        if (MainDashboadActivity.homeData != null && MainDashboadActivity.homeData.getItems() != null) {
            items = MainDashboadActivity.homeData.getItems();
        }
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getTitle());
        }
        newsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // openItem sends the item's id as the MatchId extra to DCS_HomeActivity.
                AppPrefs.openItem(NewsListsActivity.this, items.get(position));
            }
        });
    }
}
