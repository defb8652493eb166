/*
 * Base fragment that gives subclasses shared helpers for network calls, pull-to-refresh state,
 * progress dialogs, toasts and an image popup. createService goes through buildRetrofit to build a
 * new Retrofit client, keeps it in retrofit and returns an ApiService proxy. Subclasses check
 * isNetworkConnected before making a request. showProgressDialog and dismissProgressDialog share
 * the progressDialog field. showToast and showProgressDialog use context, which onCreate fills.
 * The popup path is showAdDialogOnUiThread, then showAdDialog, then openLink when the image is
 * tapped.
 */
package app.daldador;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.belnoto.cricketlivescore.utility.DCS_CricketExpert;
import com.live.cricket.tv.predition.score.bitcloud.R;

import app.cricket.score.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetworkFragment extends Fragment {

    /**
     * Set once in onCreate from getContext(), so it is null before then; showToast and
     * showProgressDialog must run after onCreate.
     */
    public Context context;
    // API base URLs shared by all fragments
    public static String apiBaseUrl;
    public static String apiBaseUrl2;
    public static String apiBaseUrl3;
    public static String apiBaseUrl4;
    /**
     * Holds the client from the latest buildRetrofit call; each createService call overwrites it.
     */
    public Retrofit retrofit;
    /**
     * Holds only the latest dialog: showProgressDialog replaces the reference without closing an
     * earlier one, so dismissProgressDialog can reach only the newest.
     */
    public ProgressDialog progressDialog;

    /**
     * Does nothing when the layout is null or not refreshing, so it can be called on every
     * response path without checking state.
     */
    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A detached fragment (getActivity() null) reports false, the same as having no active network
     * or one that is not connected.
     */
    public boolean isNetworkConnected() {
        if (getActivity() != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every call builds a new Retrofit and OkHttpClient through buildRetrofit rather than reusing
     * retrofit.
     */
    public ApiService createService(String baseUrl) {
        return buildRetrofit(baseUrl).create(ApiService.class);
    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * A null or empty url does nothing. Any exception, such as no app to handle the intent or a
     * null activity when detached, is caught and printed.
     */
    public void openLink(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent action = new Intent(Intent.ACTION_VIEW);
                action.setData(Uri.parse(url));
                getActivity().startActivity(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Retrofit buildRetrofit(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs no requests or responses.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect and read timeouts are 180 seconds each, and responses are parsed with Gson.
        // Retrofit throws on a null base URL and on one whose path lacks a trailing slash.
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).addInterceptor(httpLoggingInterceptor).retryOnConnectionFailure(true).build()).build();
        return this.retrofit;
    }

    /**
     * Moves the work to the UI thread because showAdDialog builds views and a Handler. A detached
     * fragment makes getActivity() null, and that exception is caught here.
     */
    public void showAdDialogOnUiThread(final String imageUrl, final String linkUrl) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public final void run() {
                    showAdDialog(imageUrl, linkUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call. It ignores outside touches but stays cancelable with the
     * back key.
     */
    public void showProgressDialog(String message) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(message);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * Shows a full-screen translucent popup. With an empty imageUrl the image view keeps its
     * layout default, but tapping it still calls openLink.
     */
    public void showAdDialog(String imageUrl, final String linkUrl) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dcl_ads_popup);
        ImageView imageView = dialog.findViewById(R.id.img_newsCustom);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide is given the application context, so the load is not tied to this fragment's
            // lifecycle.
            Glide.with(DCS_CricketExpert.getAppContext()).load(imageUrl).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openLink(linkUrl);
            }
        });
        dialog.findViewById(R.id.imageView_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Shows the popup 1000 ms later. The check skips it if the activity is finishing or the
        // fragment detached meanwhile. new Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog.show();
                }
            }
        }, 1000);
    }

    public void startRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Skips the toast when detached.
     */
    public void showToastIfAttached(Context context, String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike showToastIfAttached, this has no attachment check and relies on the context field.
     */
    public void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
    }
}
