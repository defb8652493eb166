/*
 * Shows the points table for the series whose id is in SeriesDetailFragment.seriesId. onCreateView
 * inflates the layout and calls initViews. initViews binds the views, creates the empty points
 * list and sets up the list and the swipe layout, then starts loadPointsTable at once. The request
 * runs asynchronously. Its callback appends the returned entries to points, builds a new adapter,
 * and shows either the swipe layout or the empty view. Because the id is read from a static field,
 * it must be set before this fragment's view is created.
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

import app.cricket.score.adapter.PointsTableAdapter;
import app.cricket.score.model.response.PointsTableResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsTableFragment extends BaseNetworkFragment {

    public PointsTableAdapter pointsAdapter;
    /**
     * Rows given to the adapter; created in initViews, and each response with entries appends to
     * it.
     */
    public ArrayList<PointsTableResponse.PointsTableEntry> points;
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Does nothing when offline: no spinner starts and neither the list nor the empty view
     * changes. Otherwise it starts the spinner and returns once the call is queued, and the views
     * change only in the callback.
     */
    public final void loadPointsTable() {

        try {

            if(isNetworkConnected()){

                startRefresh(swipeRefresh);

                HashMap<String, String> jsonParams = new HashMap<>();

                // If seriesId is null, the string concatenation sends the text "null" as the id.
                jsonParams.put("seriesid", "" + SeriesDetailFragment.seriesId);

                Call<PointsTableResponse> call = createService(apiBaseUrl).pointsTable(jsonParams);
                call.enqueue(new Callback<PointsTableResponse>() {
                    @Override
                    public void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {

                        try {


                            // A null body or a null entry list throws here. The catch stops the
                            // spinner and shows the empty view.
                            if(response.body().getEntries().size()>0){

                                Log.e(" Size ",""+response.body().getEntries().size());



                                // Copies the entries in their response order, so row i of the
                                // table is entry i.
                                for(int i=0;i<response.body().getEntries().size();i++){
                                    points.add(response.body().getEntries().get(i));
                                }

                                if(points.size()>0){


                                    // A new adapter over the same list is set each time, and
                                    // apiBaseUrl2 is passed through to it.
                                    pointsAdapter = new PointsTableAdapter(getActivity(), points,apiBaseUrl2);
                                    recyclerView.setAdapter(pointsAdapter);
                                    pointsAdapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);

                                }else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }



                            }else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }
                            // Stops the spinner on every path that got a response without
                            // throwing; the catch stops it on the others.
                            stopRefresh(swipeRefresh);

                        }catch (Exception err){
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                            stopRefresh(swipeRefresh);
                        }

                    }

                    @Override
                    public void onFailure(Call<PointsTableResponse> call, Throwable t) {
                        // On a network failure only the spinner stops, and the list and empty view
                        // keep whatever visibility they had.
                        stopRefresh(swipeRefresh);
                    }
                });



            }

        }catch (Exception ee){
            // Catches errors raised while building or queuing the request; errors inside the
            // callback are caught in onResponse.
            Log.e("sfdsf","");
        }
    }


    public final void initViews(View rootView){

        mainLayout = rootView.findViewById(R.id.mainLL);
        noDataLayout = rootView.findViewById(R.id.noDataLy);

        points = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // The spinner starts off and the pull gesture is disabled, so the swipe layout only shows
        // loading that code starts.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


        loadPointsTable();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dcl_fragment_points_table, container, false);

        initViews(rootView);

        return rootView;
    }
}
