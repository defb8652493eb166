// Stand-in for the view com.hsalf.smilerating.SmileRating (smiley rating library), which no registry serves:
// a row of five tappable faces, rated 1 to 5. Picking a face marks it and calls the listener's onRatingSelected(rating, reselected),
// reselected being true when the face picked is the one already picked.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    /**
     * The faces here are plain text emoticons, while the library's view draws its own smiley
     * graphics and animates between them.
     */
    private static final String[] FACES = {">:(", ":(", ":|", ":)", ":D"};

    private final TextView[] faces = new TextView[FACES.length];
    private int rating = 0;
    private OnRatingSelectedListener listener;

    public interface OnRatingSelectedListener {
        void onRatingSelected(int rating, boolean reselected);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < FACES.length; i++) {
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(22);
            face.setGravity(Gravity.CENTER);
            face.setPadding(padding, padding, padding, padding);
            face.setContentDescription("Rate " + (i + 1));
            final int value = i + 1;
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(value);
                }
            });
            faces[i] = face;
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelection();
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int value) {
        boolean reselected = value == rating;
        rating = value;
        showSelection();
        if (listener != null) {
            listener.onRatingSelected(value, reselected);
        }
    }

    private void showSelection() {
        for (int i = 0; i < faces.length; i++) {
            boolean selected = i + 1 == rating;
            faces[i].setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
            faces[i].setBackgroundColor(selected ? Color.parseColor("#1B5E20") : Color.TRANSPARENT);
            faces[i].setSelected(selected);
        }
    }
}
