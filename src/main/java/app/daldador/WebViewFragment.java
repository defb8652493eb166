package app.daldador;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A page that loads the URL given as argument "webViewData" in a WebView.
 */
public class WebViewFragment extends Fragment {

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        if (getArguments() != null && getArguments().getString("webViewData") != null) {
            webView.loadUrl(getArguments().getString("webViewData"));
        }
        return webView;
    }
}
