package app.cricket.core.home.util;

/**
 * Fixed values of the dashboard.
 */
public class AppConstants {
    // subject of the app's share intent
    public static final String shareSubject = "Cricket Live Score";
}
