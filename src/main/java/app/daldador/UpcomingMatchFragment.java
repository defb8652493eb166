/*
 * Shows the upcoming matches of the series whose id is in SeriesDetailFragment.seriesId.
 * onCreateView inflates the layout and calls initViews, which binds the empty view, the list and
 * the swipe layout and then starts loadUpcomingMatches. The request runs asynchronously. Its
 * callback replaces the contents of matches with the response, sets a new adapter over them, and
 * shows either the swipe layout or the empty view.
 */
package app.daldador;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.cricket.score.adapter.UpcomingMatchAdapter;
import app.cricket.score.model.response.UpcomingMatch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMatchFragment extends BaseNetworkFragment {


    /**
     * Typed as Object and created at declaration, so it exists before the first response fills it
     * with UpcomingMatch items.
     */
    public ArrayList<Object> matches = new ArrayList<>();
    public UpcomingMatchAdapter matchAdapter;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * When offline, it returns without starting the spinner or changing any view; otherwise the
     * views change only in the callback.
     */
    public final void loadUpcomingMatches() {

        try {

            if (isNetworkConnected()) {

                startRefresh(swipeRefresh);

                HashMap<String, String> jsonParams = new HashMap<>();

                // A null seriesId is sent as the text "null".
                jsonParams.put("seriesid", "" + SeriesDetailFragment.seriesId);

                Call<ArrayList<UpcomingMatch>> call = createService(apiBaseUrl).upcomingMatches(jsonParams);
                call.enqueue(new Callback<ArrayList<UpcomingMatch>>() {
                    @Override
                    public void onResponse(Call<ArrayList<UpcomingMatch>> call, Response<ArrayList<UpcomingMatch>> response) {

                        try {

                            // A null body throws here. The catch below still stops the spinner and
                            // shows the empty view.
                            if (response.body().size() > 0) {

                                // Clearing first makes each load replace the rows: a load of 5
                                // matches followed by one of 3 shows 3, not 8.
                                matches.clear();

                                for (int i = 0; i < response.body().size(); i++) {
                                    matches.add(response.body().get(i));
                                }

                                if (matches.size() > 0) {
                                    // The adapter gets apiBaseUrl3, while the points and player
                                    // adapters get apiBaseUrl2.
                                    matchAdapter = new UpcomingMatchAdapter(getActivity(), matches, apiBaseUrl3);
                                    recyclerView.setAdapter(matchAdapter);
                                    matchAdapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }

                            // Stops the spinner on every path that got a response without
                            // throwing; the catch covers the rest.
                            stopRefresh(swipeRefresh);

                        } catch (Exception err) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                            stopRefresh(swipeRefresh);
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<UpcomingMatch>> call, Throwable t) {
                        // A network failure only stops the spinner and leaves the list and empty
                        // view as they were.
                        stopRefresh(swipeRefresh);
                    }
                });

            }
        } catch (Exception ee) {
            // Catches errors raised while building or queuing the request, logging an empty
            // message.
            Log.e("sfdsf", "");
        }
    }


    public final void initViews(View rootView) {

        noDataLayout = rootView.findViewById(R.id.noDataLy);

        recyclerView = rootView.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // The spinner starts off and the pull gesture is off, so only code shows loading.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


        loadUpcomingMatches();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_fragment_upcoming_match, container, false);

        initViews(rootView);

        return rootView;
    }
}
