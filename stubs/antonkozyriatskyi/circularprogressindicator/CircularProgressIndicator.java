// Stand-in for the view antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator, which no registry
// serves: draws a grey circle and, over it, an arc for current/max, starting at the top, clockwise.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double progress = 0;
    private double maxProgress = 100;

    /**
     * Stroke width and colours are fixed here and the XML attributes in attrs are ignored, unlike
     * the library view, which reads them from attrs.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#1B5E20"));
    }

    public void setProgress(double current, double max) {
        maxProgress = max;
        progress = Math.max(0, Math.min(current, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height) - trackPaint.getStrokeWidth();
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, trackPaint);
        if (maxProgress > 0) {
            canvas.drawArc(bounds, -90, (float) (360 * progress / maxProgress), false, progressPaint);
        }
    }
}
