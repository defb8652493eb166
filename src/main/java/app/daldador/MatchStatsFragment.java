/*
 * Shows one match, chosen by DCS_HomeActivity.matchId, as a title plus a tabbed pager of web
 * pages. onCreateView inflates the layout, and initViews binds the views, links the tab strip to
 * the pager and starts the first load through refreshMatchStats. loadMatchStats sends the match id
 * to fetchMatchDetail on apiBaseUrl behind a progress dialog. On success it keeps only the first
 * returned item and hands it to setupTabs. mainLayout and noDataLayout are toggled so that one of
 * them shows once the response is handled.
 */
package app.daldador;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cricket.score.adapter.TabPagerAdapter;
import app.cricket.score.model.MatchDetailResponse;

import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchStatsFragment extends BaseNetworkFragment {

    /**
     * Set in initViews from getActivity(); used for toasts and for the string lookup in onFailure.
     */
    public Context activityContext;
    public LinearLayout noDataLayout, mainLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new Vector<>();
    public View rootView;
    /**
     * Rebuilt on each successful response and holds at most one item, the first element of the
     * response data.
     */
    public ArrayList<MatchDetailResponse.MatchDetailItem> matchDetails;
    public TextView matchTitleText;

    /**
     * When offline it only shows a toast and sends no request. The id is sent as a string under
     * "MatchId", so matchId 42 becomes "42". On Android, Retrofit runs the callback on the main
     * thread, so views are touched directly.
     */
    public final void loadMatchStats() {
        try {
            if (isNetworkConnected()) {
                showProgressDialog("Loading..");
                HashMap<String, String> params = new HashMap<>();
                params.put("MatchId", DCS_HomeActivity.matchId + "");
                createService(BaseNetworkFragment.apiBaseUrl).fetchMatchDetail(params).enqueue(new Callback<MatchDetailResponse>() {
                    public void onResponse(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                        try {
                            // A null body throws here. The catch below still dismisses the dialog
                            // and shows noDataLy, but no message is shown.
                            if (response.body().isSuccess()) {
                                matchDetails = new ArrayList<>();
                                // If the data has 3 items, only item 0 sets the title and builds
                                // tabs. An empty list leaves matchDetails empty and builds no
                                // tabs.
                                if (response.body().getData().size() > 0) {
                                    matchTitleText.setText(response.body().getData().get(0).getTitle());
                                    matchDetails.add(response.body().getData().get(0));
                                    setupTabs();
                                }
                                // matchDetails is empty exactly when the data list was empty, so
                                // that case shows noDataLayout.
                                if (matchDetails.size() > 0) {
                                    mainLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    mainLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                                dismissProgressDialog();
                                return;
                            }
                            // When isSuccess() is false, only an error toast is shown; the layouts
                            // keep whatever visibility they had before.
                            showToastIfAttached(activityContext, getString(R.string.api_error));
                            dismissProgressDialog();
                        } catch (Exception e) {
                            // Any exception while handling the response, including from setupTabs,
                            // ends here and switches to the no-data view.
                            mainLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                        }
                    }

                    // Reached on network or parsing failure; the message comes from
                    // activityContext.
                    public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
                        dismissProgressDialog();
                        showToastIfAttached(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
                return;
            }
            showToast("No internet! Please try again");
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * Skips the load when detached, because loadMatchStats needs the activity for its connectivity
     * check and dialog.
     */
    public void refreshMatchStats() {
        if (getActivity() != null) {
            loadMatchStats();
        }
    }

    /**
     * Runs after inflation. The tab strip is linked to the pager before any adapter exists, and
     * the tabs are filled once setupTabs sets the adapter.
     */
    public final void initViews(View view) {
        this.activityContext = getActivity();
        this.mainLayout = view.findViewById(R.id.mainLy);
        this.noDataLayout = view.findViewById(R.id.noDataLy);
        this.tabLayout = view.findViewById(R.id.sliding_tabs);
        this.viewPager = view.findViewById(R.id.viewPager);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.matchTitleText = view.findViewById(R.id.matchDetail);
        refreshMatchStats();
    }

    /**
     * Requires a non-empty matchDetails. A tab is added only when its title is non-null and
     * non-empty, and its URL goes to WebViewFragment under "webViewData". Uses this fragment's
     * child fragment manager, so the pages go with this screen.
     */
    public void setupTabs() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Example: titles "Scorecard", "" and null give a pager with one page.
        if (this.matchDetails.get(0).getTab1Title() != null && this.matchDetails.get(0).getTab1Title().length() > 0) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", this.matchDetails.get(0).getTab1Url());
            webViewFragment.setArguments(bundle);
            tabPagerAdapter.addFragment(webViewFragment, this.matchDetails.get(0).getTab1Title(), this.matchDetails.get(0).getTab1Url());
        }
        if (this.matchDetails.get(0).getTab2Title() != null && this.matchDetails.get(0).getTab2Title().length() > 0) {
            WebViewFragment webViewFragment2 = new WebViewFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("webViewData", this.matchDetails.get(0).getTab2Url());
            webViewFragment2.setArguments(bundle2);
            tabPagerAdapter.addFragment(webViewFragment2, this.matchDetails.get(0).getTab2Title(), this.matchDetails.get(0).getTab2Url());
        }
        if (this.matchDetails.get(0).getTab3Title() != null && this.matchDetails.get(0).getTab3Title().length() > 0) {
            WebViewFragment webViewFragment3 = new WebViewFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("webViewData", this.matchDetails.get(0).getTab3Url());
            webViewFragment3.setArguments(bundle3);
            tabPagerAdapter.addFragment(webViewFragment3, this.matchDetails.get(0).getTab3Title(), this.matchDetails.get(0).getTab3Url());
        }
        // Each load installs a new adapter with new WebViewFragment instances, replacing the
        // previous pages.
        this.viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dcl_fragment_match_stats, container, false);
        initViews(this.rootView);
        return this.rootView;
    }
}
