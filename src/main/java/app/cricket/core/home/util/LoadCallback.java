package app.cricket.core.home.util;

/**
 * Called when a load has finished, whether it succeeded or not.
 */
public interface LoadCallback {
    void onFinished();
}
