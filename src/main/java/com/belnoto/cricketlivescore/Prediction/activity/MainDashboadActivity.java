/*
 * Builds the main dashboard from home data cached as JSON. onCreate preloads an interstitial, then
 * initViews wires the toolbar, drawer menu and pull-to-refresh and parses the cached CricketData
 * with Gson. It keeps that data in the static homeData and hands the same object to bindHomeData
 * and setupViewPager. bindHomeData fills the headline slider, version label, share entry and
 * Telegram icon, and stores the featured item through AppPrefs. Sharing runs through clickShareApp
 * and shareImage; when storage permission must be asked first, the permission result replays the
 * share by clicking the menu entry again.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.belnoto.cricketlivescore.Prediction.util.font.CustomTabLayout;
import com.belnoto.cricketlivescore.Prediction.util.font.RegularTextView;
import com.belnoto.cricketlivescore.Prediction.util.recyclerviewpager.RecyclerViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.tv.predition.score.bitcloud.R;

import app.ads.AdManager;
import app.cricket.ui.CricketDataFragment;
import app.cricket.ui.CricketHomeFragment;
import app.cricket.ui.ListMatchesFragment;
import app.cricket.ui.SeriesMatchesFragment;
import app.cricket.score.prediction.model.CricketData;
import app.cricket.score.prediction.model.FeedItem;
import app.cricket.core.home.task.InterstitialLoader;
import app.cricket.core.home.task.ShareImageTask;
import app.cricket.core.home.util.AppConstants;
import app.cricket.score.prediction.util.AppPrefs;
import app.cricket.core.home.util.LoadCallback;
import app.cricket.core.home.util.pager.PagerItemView;
import app.cricket.core.home.util.pager.RecyclerPagerAdapter;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View fields are looked up once in initViews and reused by the click handlers. They stay null
 * until initViews has run.
 */
public class MainDashboadActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;
    public NavigationView navigationView;
    public LinearLayout bannerContainer;

    public CricketDataFragment cricketFragment;
    public SeriesMatchesFragment footballFragment;
    public ListMatchesFragment basketballFragment;
    public CricketHomeFragment allFragment;
    public RelativeLayout sliderLayout;
    public ImageView telegramIcon;
    public RecyclerViewPager recyclerPager;
    public boolean isReady = false;
    public LinearLayout menuShareApp;
    public LinearLayout menuPrivacyPolicy;
    public LinearLayout menuLatestNews;
    public LinearLayout menuFooter;
    public RegularTextView appVersionText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout menuGamezop;
    /**
     * Set when a pull-to-refresh starts a loader and cleared only in bindHomeData, so further
     * pulls in between start no second loader.
     */
    public boolean isRefreshing = false;
    /**
     * Static, so the last parsed home data outlives this activity instance and can be read without
     * a reference to it.
     */
    public static CricketData homeData;

    /**
     * Order matters here. The action bar must be installed before setActionBarTitle, which assigns
     * telegramIcon. telegramIcon, swipeRefreshLayout and menuShareApp must all be found before
     * bindHomeData uses them at the end.
     */
    public final void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setActionBarTitle(getResources().getString(R.string.app_name));

        tabLayout = findViewById(R.id.tabs);
        sliderLayout = findViewById(R.id.loutSlider);
        recyclerPager = findViewById(R.id.pager);
        viewPager = findViewById(R.id.viewpager);
        // The TabLayout follows the pager's adapter, so its tabs only appear once setupViewPager
        // sets one.
        tabLayout.setupWithViewPager(viewPager);
        bannerContainer = findViewById(R.id.banner_container);
        navigationView = findViewById(R.id.nav_view);
        menuShareApp = findViewById(R.id.MenuShareApp);
        menuPrivacyPolicy = findViewById(R.id.menuPrivacyPolicy);
        menuLatestNews = findViewById(R.id.MenuLatestNews);
        menuFooter = findViewById(R.id.txtMenuFooter);
        appVersionText = findViewById(R.id.txtAppVersion);
        swipeRefreshLayout = findViewById(R.id.swipetoRefresh);

        // Preferences are named after the package. The empty default keeps the Gamezop entry in
        // its layout state, and menuGamezop stays null, when no id is stored.
        final SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String gamezopId = prefs.getString("app_gamezopId","");
        if(!gamezopId.isEmpty()){
            menuGamezop = findViewById(R.id.MenuGamezop);
            menuGamezop.setVisibility(View.VISIBLE);
            menuGamezop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Handler is created on the main thread, so the drawer closes there one
                    // second later while the browser tab opens at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawerLayout.closeDrawers();
                        }
                    }, 1000);
                    // The id is read again at click time, so a value written to preferences after
                    // setup is the one used.
                    String gamezopUrl = "https://www.gamezop.com/?id="+prefs.getString("app_gamezopId","");
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(MainDashboadActivity.this, R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(MainDashboadActivity.this, Uri.parse(gamezopUrl));
                }
            });
        }



        findViewById(R.id.menuRateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().openPlayStore(MainDashboadActivity.this, getPackageName());
            }
        });

        menuPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPrivacyPolicy(view);
            }
        });

        menuLatestNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Latest news opens only from the interstitial callback, not on the tap itself.
                AdManager.getInstance().showInterstitial(MainDashboadActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onFinished() {
                        clickLatestNews(view);
                    }
                });
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(!isRefreshing){
                    isRefreshing = true;
                    // The loader is constructed only for its side effects. Its callback is empty,
                    // so the refresh flag and spinner are reset elsewhere, in bindHomeData.
                    new InterstitialLoader(MainDashboadActivity.this, "Main", new LoadCallback() {
                        @Override
                        public void onFinished() {
                        }
                    });
                }
            }
        });

        // The JSON cached under "HomeData" is parsed once. The resulting object is shared by the
        // static field, the bind step and the tab setup.
        CricketData data = new Gson().fromJson(AppPrefs.readString(this, "HomeData"), CricketData.class);
        homeData = data;
        bindHomeData(this, data);
        setupViewPager(viewPager, data);
    }



    /**
     * The TabLayout's first child is the strip holding one view per tab, and every TextView inside
     * each tab gets the font. With three tabs, the asset font is loaded three times. It finds
     * nothing unless the pager adapter is already set.
     */
    public void applyTabFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "font/Medium.ttf"));
                }
            }
        }
    }

    public void setActionBarTitle(String title) {
        // Inflated with no parent and installed as the action bar's custom view. This also assigns
        // telegramIcon, whose listener bindHomeData sets later.
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_home, null);
        TextView txtTitle = v.findViewById(R.id.action_bar_title);
        txtTitle.setText(title);
        ImageView imgNavigation = v.findViewById(R.id.imgNavigation);
        telegramIcon = v.findViewById(R.id.imgACTTele);
        imgNavigation.setImageResource(R.drawable.icon_menu);
        getSupportActionBar().setCustomView(v);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    // Any failure to open the drawer is printed and swallowed, so the tap simply
                    // does nothing.
                    drawerLayout.openDrawer(Gravity.LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        v.findViewById(R.id.imgNews).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // This toolbar icon opens the news list directly, without the interstitial that
                // the drawer's news entry shows.
                Intent intent = new Intent(MainDashboadActivity.this, NewsListsActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Also serves as the end of a refresh, since it clears the refresh flag and spinner first.
     * data must not be null, because its getters are called without checks.
     */
    public void bindHomeData(Activity context, CricketData data) {
        isRefreshing = false;
        swipeRefreshLayout.setRefreshing(false);

        if(data.getItems() != null && data.getItems().size()>0) {
            recyclerPager.setVisibility(View.VISIBLE);
            // Clearing first means a rebind replaces the slider items instead of appending to
            // them.
            recyclerPager.setClear();
            ArrayList<FeedItem> list = data.getItems();
            for (int i = 0; i < list.size(); i++) {
                PagerItemView view = new PagerItemView(list.get(i).getTitle(), "", getApplicationContext());
                recyclerPager.addItem(view);
            }
            recyclerPager.refreshItems();
            recyclerPager.setOnItemClickListener(new RecyclerPagerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position is looked up in the same captured list the loop walked, so page
                    // i opens item i.
                    AppPrefs.openItem(context, data.getItems().get(position));
                }
            });
        } else {
            recyclerPager.setVisibility(View.GONE);
        }



        // The label shows the installed package's versionName, not anything read from data. It is
        // set only when data carries version info.
        if(data.getVersionInfo() != null ) {
            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                appVersionText.setText("Version: "+version);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        try {
            // The pending flag is cleared before the item is read and opened, so if opening
            // throws, the item is not retried on the next bind.
            if (AppPrefs.hasPendingItem(this)) {
                AppPrefs.setPendingItem(this, false);
                FeedItem item = AppPrefs.getPendingItem(this);
                AppPrefs.openItem(this, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Replaced on every bind, so a share always uses the most recently bound data.
        menuShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickShareApp(data, view);
            }
        });

        // An item with active flag "1" is always saved. Otherwise it is saved only if its id
        // differs from the saved id and its key is blank or does not match the saved key. Example:
        // saved id "A", item id "B", key "k" matching the saved key gives no save; with a blank
        // key, "B" is saved; item id "A" is never saved on this path.
        if(data.getFeatured() != null && !AppPrefs.isBlank(data.getFeatured().getId())){
            FeedItem item = data.getFeatured();
            if(!AppPrefs.isBlank(item.getActiveFlag()) && item.getActiveFlag().equals("1")){
                AppPrefs.saveId(context, item.getId());
                AppPrefs.saveItem(context, item);
            } else {
                if(!AppPrefs.getSavedId(context).equals(item.getId())){
                    if(AppPrefs.isBlank(item.getKey())){
                        AppPrefs.saveId(context, item.getId());
                        AppPrefs.saveItem(context, item);
                    } else if(!AppPrefs.matchesSavedKey(context, item.getKey())) {
                        AppPrefs.saveId(context, item.getId());
                        AppPrefs.saveItem(context, item);
                    }
                }
            }
        }

        telegramIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram_link)));
                // The link opens as a separate document task and is kept out of history. When
                // nothing can handle it, the exception is printed and the tap does nothing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
            }
        });
    }


    /**
     * The All tab is always first. Cricket, football and basketball follow in that fixed order,
     * each only when its flag is exactly "1". The tabs start fixed and turn scrollable only when
     * football or basketball is added: All plus Cricket stays fixed, All plus Cricket plus football
     * scrolls.
     */
    public final void setupViewPager(ViewPager viewPager, CricketData data) {
        // All four fragments are created on every call, even those whose tab is not added.
        cricketFragment = new CricketDataFragment();
        footballFragment = new SeriesMatchesFragment();
        basketballFragment = new ListMatchesFragment();
        allFragment = new CricketHomeFragment();

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Each call builds a new adapter.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(allFragment, " All ");

        if(data.getCricketFlag()!=null && data.getCricketFlag().equals("1")){
            adapter.addFragment(cricketFragment, " Cricket ");
        }

        if(data.getFootballFlag()!=null && data.getFootballFlag().equals("1")) {
            adapter.addFragment(footballFragment, " football ");
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        if(data.getBasketballFlag()!=null && data.getBasketballFlag().equals("1")) {
            adapter.addFragment(basketballFragment, " BasketBall ");
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The font pass has to come after setAdapter, because only then do the tab views exist.
        viewPager.setAdapter(adapter);
        applyTabFont();
    }

    /**
     * The two lists are filled together by addFragment, so index i in both always describes page
     * i. getItem hands back the stored instance rather than creating a new one.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }
    }


    public void clickShareApp(CricketData data, View view) {
        // On API 23 and later without storage permission, the method only requests it with code 74
        // and shares nothing. onRequestPermissionsResult finishes the share. Without an image URL
        // it goes straight to a text-only share.
        if(data.getShareImageUrl() != null && !data.getShareImageUrl().isEmpty()){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                shareImage(this, data.getShareImageUrl(), "", data.getShareText());
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            74);

                } else { // permission already granted
                    shareImage(this, data.getShareImageUrl(), "", data.getShareText());
                }
            }
        } else {
            // The empty URL sends shareImage down its plain-text branch.
            shareImage(this, "", "", data.getShareText());
        }

        // Runs in every branch, including the permission request, so the drawer closes one second
        // after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawers();
            }
        }, 1000);
    }


    @SuppressLint("WrongConstant")
    public void shareImage(Activity context, String imageUrl, String urlType, String text) {
        if (imageUrl.trim().length() > 0) {
            // Images are cached in a folder under the external storage root and reused on later
            // shares.
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FantasyTeam11/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The file name is the URL's last path segment. Example: "a/b/photo.jpg" gives
            // "photo.jpg"; "a/logo.webp" gives ".webp" and so "logo.webp.png"; "a/img?id=5" has no
            // dot and becomes "img?id=5.png".
            String[] temp = imageUrl.trim().split("/");
            String ext = "";
            if (temp[temp.length - 1].contains(".")) {
                ext = temp[temp.length - 1].substring(temp[temp.length - 1].lastIndexOf("."));
            }
            // files without a known image extension are saved as .png
            String suffix = "";
            if (!ext.equals(".png") && !ext.equals(".jpg") && !ext.equals(".gif")) {
                suffix = ".png";
            }
            File destImg = new File(destDir, temp[temp.length - 1] + suffix);
            // An image already on disk is shared straight away. Otherwise the file, URL and text
            // go to ShareImageTask, but only when storage is reported ready; if not, nothing is
            // shared.
            if (destImg.exists()) {
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    Uri path = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        path = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName(), destImg);
                    } else {
                        path = Uri.fromFile(destImg);
                    }

                    shareIntent.setType("image/*");
                    // The check looks for ".gif" anywhere in the whole URL, and it overrides the
                    // type set just above.
                    if (imageUrl.contains(".gif")) {
                        shareIntent.setType("image/gif");
                    } else {
                        shareIntent.setType("image/*");
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.shareSubject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    context.startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (AppPrefs.isStorageReady(context)) {
                    new ShareImageTask(context, destImg, imageUrl, "", text).execute();
                }
            }

        } else {
            try {
                // Text-only share with an empty subject.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                share.putExtra(Intent.EXTRA_TEXT, text);
                share.setType("text/plain");
                context.startActivity(Intent.createChooser(share, "Share"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void clickLatestNews(View view) {
        Intent intent = new Intent(MainDashboadActivity.this, NewsListsActivity.class);
        startActivity(intent);
        // The drawer closes one second after the news screen is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawers();
            }
        }, 1000);
    }

    public void clickPrivacyPolicy(View view) {
        Intent intent = new Intent(MainDashboadActivity.this, WebPrivacyActivity.class);
        // WebPrivacyActivity receives its page title and URL as extras.
        intent.putExtra("title", "Privacy Policy");
        intent.putExtra("url", AdManager.privacyPolicyLink);
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawers();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. Otherwise the rating screen starts and this
        // activity finishes, so it is no longer on the back stack.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            startActivity(new Intent(this, RateActivity.class));
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view by id.
        setContentView(R.layout.activity_main);

        // Preloading starts before initViews wires up the news entry, which calls
        // showInterstitial.
        AdManager.getInstance().preloadAds(this, AdManager.admobInterstitial1, AdManager.fbInterstitial1);

        initViews();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 74 is the request code clickShareApp uses for storage permission.
        switch (requestCode) {

            case 74: {

                // An empty result array, as when the request is interrupted, counts as denial. On
                // grant, the click replays the share listener with the latest bound data, and it
                // now passes the permission check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    menuShareApp.performClick();
                } else {
                    // permission denied
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }

            }

        }

    }


    @Override
    public void onRestart() {
        super.onRestart();

    }
}
