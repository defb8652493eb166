/*
 * Builds the match-detail screen. onCreateView inflates the layout, asks the AdManager singleton
 * to fill a native ad slot and a banner slot, then binds three WebViews and three TextViews
 * through initViews. showDetail depends on that binding. It wraps the info, team 1 and team 2 HTML
 * from getMatchDetail() in a shared template that loads a font from the app's assets and renders
 * each one in its WebView. It also labels the two playing-eleven headings with the team names.
 */
package app.cricket.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.cricket.tv.predition.score.bitcloud.R;

import app.ads.AdManager;
import app.cricket.score.prediction.model.CricketData;

public class MatchDetailFragment extends Fragment {

    public WebView infoWebView;
    public TextView team2PlayingText, team1PlayingText, noDataText;
    public WebView team1WebView, team2WebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);
        // Both ad calls run before initViews and need only the inflated view and the hosting
        // activity.
        AdManager.getInstance().showNativeAd(getActivity(), view.findViewById(R.id.native_adplaceholder), AdManager.admobNative1, AdManager.fbNative1);
        AdManager.getInstance().showBannerAd(getActivity(), view.findViewById(R.id.nativeBanner_container), AdManager.admobBanner1, AdManager.fbNativeBanner1);
        initViews(view);
        return view;

    }

    public final void initViews(View view) {
        infoWebView = view.findViewById(R.id.webView);
        team1WebView = view.findViewById(R.id.webViewTeam1);
        team2WebView = view.findViewById(R.id.webViewTeam2);

        team2PlayingText = view.findViewById(R.id.txtTeam2Plaing11);
        team1PlayingText = view.findViewById(R.id.txtTeam1Plaing11);

        noDataText = view.findViewById(R.id.txtNoData);

        // Returning true marks every long press as handled, so the WebView's own long-press
        // behaviour does not start.
        infoWebView.setOnLongClickListener(v -> true);
        infoWebView.setLongClickable(false);
        // JavaScript is enabled on all three WebViews before showDetail loads any HTML into them.
        team1WebView.getSettings().setJavaScriptEnabled(true);
        team2WebView.getSettings().setJavaScriptEnabled(true);
        infoWebView.getSettings().setJavaScriptEnabled(true);

    }

    /**
     * Must run after initViews, because every view field used here is assigned there.
     */
    public void showDetail(CricketData data) {

        // data itself has to be non-null, since it is dereferenced with no check.
        if (data.getMatchDetail() != null) {
            infoWebView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // The same head and style block wraps each of the three fragments here and below. A
            // change to the font or body style has to be repeated in all three strings.
            infoWebView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + data.getMatchDetail().getInfoHtml() + "</body></html>", "text/html", "UTF-8", null);
            team1WebView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + data.getMatchDetail().getTeam1Html() + "</body></html>", "text/html", "UTF-8", null);
            team2WebView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + data.getMatchDetail().getTeam2Html() + "</body></html>", "text/html", "UTF-8", null);

            team1PlayingText.setText(data.getTeam1Name() + " Playing11");
            team2PlayingText.setText(data.getTeam2Name() + " Playing11");
            // OR-ing UNDERLINE_TEXT_FLAG keeps whatever paint flags the labels already had and
            // adds an underline.
            team1PlayingText.setPaintFlags(team1PlayingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            team2PlayingText.setPaintFlags(team2PlayingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Only the info WebView is hidden here; the team WebViews and labels are left as they
            // are.
            infoWebView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data found.");
        }

    }

}
