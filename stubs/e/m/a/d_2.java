// Stand-in for the Tapdaq SDK class e.m.a.d_2 (scrambled name the app calls), which no registry serves: the SDK entry point (singleton c()). With no network
// nothing is ever ready (i() is false): init and every load report their failure callback, posted on the main looper.
package e.m.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.TapdaqInitCallback;
import app.ads.TapdaqNativeCallback;
import e.m.a.k.b_2;

public class d_2 {

    private static d_2 instance;
    private final e_2 config = new e_2();

    public static d_2 c() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    // the config
    public e_2 b() {
        return config;
    }

    // init
    public void f(Activity activity, String appId, String clientKey, e_2 config, final TapdaqInitCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFailed(new b_2("Tapdaq not initialised: no network"));
            }
        });
    }

    // load a native ad
    public void l(Activity activity, String tag, final TapdaqNativeCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(new b_2("No Tapdaq native ad loaded: no network"));
            }
        });
    }

    // load an interstitial
    public void n(Activity activity, String tag, final e.m.a.o.a_2 listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2("No Tapdaq interstitial loaded: no network"));
            }
        });
    }

    // is an interstitial ready
    public boolean i(Activity activity, String tag) {
        return false;
    }

    // show an interstitial: none is ever ready
    public void z(Activity activity, String tag, final e.m.a.o.a_2 listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.d(new b_2("No Tapdaq interstitial to show"));
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
