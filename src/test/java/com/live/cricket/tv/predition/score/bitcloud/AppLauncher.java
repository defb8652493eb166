/*
 * Runs the real start-up path under Robolectric against a local API server. The server is started
 * before the splash screen and stopped in a finally block, so it is shut down even when a step
 * fails. The splash screen's first started intent is reused unchanged to build the dashboard, so
 * extras passed between the two screens are kept. Native graphics mode makes drawing the view tree
 * produce real pixels for the saved image.
 */
package com.live.cricket.tv.predition.score.bitcloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.Prediction.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cricketapi.CricketApiServer;

/**
 * The README's start command: the host's part of a start. It serves the sample data on the port of
 * the API setting, starts the launcher, follows it to the dashboard, prints the dashboard's visible
 * text and saves a picture of it as target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        CricketApiServer server = new CricketApiServer(8080, "stubs/cricketapi/sample-data.json");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // peekNextStartedActivity leaves the intent queued, so the polling loop does not
            // consume it before the next line takes it.
            TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainDashboadActivity dashboard = Robolectric.buildActivity(MainDashboadActivity.class, next).setup().get();
            // Waits 1500 ms through TestSupport.idleFor before the views are read.
            TestSupport.idleFor(1500);

            View root = dashboard.getWindow().getDecorView();
            printText(root);
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
                // PNG is lossless, so the quality value 100 has no effect here.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/dashboard.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first. A view that is not shown is skipped together with all of its
     * children.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text that still has part of its area inside the window is printed, so
        // fully clipped views are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
