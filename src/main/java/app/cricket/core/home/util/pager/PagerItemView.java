/*
 * Builds a page that fills its parent: a dark green frame with the title centred in white.
 * imageUrl is only stored on the view for other code to read.
 */
package app.cricket.core.home.util.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One page of the home slider. It shows the item's title.
 */
public class PagerItemView extends FrameLayout {
    public String title;
    public String imageUrl;
    public TextView titleText;

    public PagerItemView(String title, String imageUrl, Context context) {
        super(context);
        this.title = title;
        this.imageUrl = imageUrl;
        setBackgroundColor(Color.parseColor("#0D3B12"));
        titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextColor(Color.WHITE);
        // With no unit given, the size is in scaled pixels, so it follows the user's font scale.
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        titleText.setPadding(24, 24, 24, 24);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
