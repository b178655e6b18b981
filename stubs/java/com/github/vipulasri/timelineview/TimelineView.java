/*
 * Stand-in for the timelineview library's TimelineView: the library is not served here; a plain
 * horizontal timeline cell that draws its marker in the middle and a line to each side it is set to.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    /** Whether the line before the marker is drawn. */
    public boolean drawStartLine = true;
    /** Whether the line after the marker is drawn. */
    public boolean drawEndLine = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private final int markerSize;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (12 * density);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        initTimeline();
    }

    /** Applies changed line flags or marker: redraws the cell. */
    public void initTimeline() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int half = markerSize / 2;
        if (drawStartLine) canvas.drawLine(0, cy, cx - half, cy, linePaint);
        if (drawEndLine) canvas.drawLine(cx + half, cy, getWidth(), cy, linePaint);
        if (marker != null) {
            marker.setBounds(cx - half, cy - half, cx + half, cy + half);
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, half, linePaint);
        }
    }
}
