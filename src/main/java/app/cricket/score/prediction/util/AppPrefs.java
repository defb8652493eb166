package app.cricket.score.prediction.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import com.belnoto.cricketlivescore.activities.DCS_HomeActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.cricket.score.prediction.model.FeedItem;

/**
 * Stored values of the dashboard, in the app's SharedPreferences file named by the package.
 */
public class AppPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The time in milliseconds, or 0 when the text does not parse. */
    public static long parseMillis(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String readString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static void saveId(Context context, String id) {
        saveString(context, "SavedId", id);
    }

    public static String getSavedId(Context context) {
        return readString(context, "SavedId");
    }

    /** Stores the item and marks it pending, so that the next bind opens it. */
    public static void saveItem(Context context, FeedItem item) {
        saveString(context, "SavedItem", new Gson().toJson(item));
        setPendingItem(context, true);
    }

    public static boolean hasPendingItem(Context context) {
        return prefs(context).getBoolean("PendingItem", false);
    }

    public static void setPendingItem(Context context, boolean pending) {
        prefs(context).edit().putBoolean("PendingItem", pending).apply();
    }

    public static FeedItem getPendingItem(Context context) {
        return new Gson().fromJson(readString(context, "SavedItem"), FeedItem.class);
    }

    /** True when the key is the key of the last saved item. */
    public static boolean matchesSavedKey(Context context, String key) {
        FeedItem saved = getPendingItem(context);
        return saved != null && key.equals(saved.getKey());
    }

    public static boolean isStorageReady(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Opens the match centre for the item's match. */
    public static void openItem(Context context, FeedItem item) {
        Intent intent = new Intent(context, DCS_HomeActivity.class);
        intent.putExtra("MatchId", item.getId());
        context.startActivity(intent);
    }
}
