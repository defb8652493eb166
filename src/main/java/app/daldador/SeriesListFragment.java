/*
 * Lists every series from the API and opens a detail screen when one is tapped. onCreateView
 * inflates the layout into rootView, which setupViews needs, then starts the spinner and
 * loadSeries. loadSeries asks the service for all series with no parameters, appends the results
 * to seriesList and sets a new adapter over it. A tap reads that row's id and title from
 * seriesList. It then replaces the main container with a SeriesDetailFragment that carries them as
 * arguments.
 */
package app.daldador;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnoto.cricketlivescore.utility.DCS_CricketExpert;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;

import app.cricket.score.adapter.SeriesAdapter;
import app.cricket.score.model.response.Series;
import app.cricket.score.util.RecyclerItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesListFragment extends BaseNetworkFragment {

    public View rootView;
    public SharedPreferences prefs;
    public SeriesAdapter seriesAdapter;
    public RecyclerView seriesRecycler;
    public ArrayList<Series> seriesList;
    public int position = 0;
    public ArrayList<com.google.android.gms.ads.nativead.NativeAd> items = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;

    /**
     * No request is made unless getActivity() returns non-null and the device is online.
     */
    public final void loadSeries() {
        // The adapter is built with getActivity(), so nothing is requested before the fragment is
        // attached.
        if (getActivity() != null) {

            if (isNetworkConnected()) {

                startRefresh(swipeRefresh);

                Call<ArrayList<Series>> call = createService(apiBaseUrl).series();
                call.enqueue(new Callback<ArrayList<Series>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Series>> call, Response<ArrayList<Series>> response) {


                        // A null or empty body leaves the list as it was. There is no empty view
                        // here; only the spinner stops.
                        if (response.body() != null && response.body().size() > 0) {


                            for (int i = 0; i < response.body().size(); i++) {
                                seriesList.add(response.body().get(i));
                            }

                            // Each successful response sets a new adapter over the whole list.
                            seriesAdapter = new SeriesAdapter(getActivity(), seriesList);
                            seriesRecycler.setAdapter(seriesAdapter);
                            Log.e("asdsdsdsdsd", "" + seriesList.size());

                            seriesAdapter.notifyDataSetChanged();

                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Series>> call, Throwable t) {
                        stopRefresh(swipeRefresh);
                    }
                });
            } else {
                stopRefresh(swipeRefresh);
            }

        }
    }

    public final void setupViews() {

        // Created before any load, since the callback and the tap handler both read it.
        seriesList = new ArrayList<>();
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);

        seriesRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches);
        seriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        seriesRecycler.setItemAnimator(new DefaultItemAnimator());

        seriesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), seriesRecycler, new RecyclerItemClickListener.OnItemClickListener() {

            // The tapped position is used directly as an index into seriesList; for example,
            // tapping the third row reads seriesList.get(2).
            @Override
            public void onItemClick(View view, int position) {

                try {

                    Fragment fragment = new SeriesDetailFragment();

                    Bundle bundle = new Bundle();
                    // The keys SeriesId and SeriesTitle must match what SeriesDetailFragment reads
                    // in onCreateView. A null id or title arrives there as the text "null".
                    bundle.putString("SeriesId", "" + seriesList.get(position).getSeriesId());
                    bundle.putString("SeriesTitle", "" + seriesList.get(position).getSeriesTitle());
                    fragment.setArguments(bundle);

                    // addToBackStack lets the back button return to this list; the detail fragment
                    // is tagged SeriesDetail in main_container.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.main_container, fragment, "SeriesDetail")
                            .commit();

                } catch (Exception ee) {
                    // Any error while opening the detail screen is logged with an empty message,
                    // and the tap does nothing.
                    Log.e("sfdsf", "");
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sfdsf", "");
            }
        }));

        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dcl_series_match, container, false);

        prefs = DCS_CricketExpert.getInstance().getPreferences();

        setupViews();

        // The spinner starts here before any connectivity check. loadSeries stops it when the
        // device is offline.
        startRefresh(swipeRefresh);
        loadSeries();

        // Runs right after the request is queued, so it does not wait for the series to arrive.
        dismissProgressDialog();

        return rootView;
    }
}
