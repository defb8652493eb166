/*
 * Shows a titled web page: the "title" extra goes into the header text, and the "url" extra is
 * loaded in the layout's WebView, which keeps followed links inside itself.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.cricket.tv.predition.score.bitcloud.R;

/**
 * Shows the intent extra "title" and loads the extra "url" in a WebView.
 */
public class WebPrivacyActivity extends AppCompatActivity {
    public TextView titleText;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_privacy);
        titleText = findViewById(R.id.txtPrivacyTitle);
        webView = findViewById(R.id.privacyWebView);

        titleText.setText(getIntent().getStringExtra("title"));
        // links open inside this WebView
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the WebView blank. A missing title extra is passed to setText
        // as null, which shows empty text.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
