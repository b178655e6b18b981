/*
 * Frame bar of the radar player: one tick per frame, the frames played so far filled.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RadarProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int maxProgress;
    private int currentProgress;

    public RadarProgressView(Context context) {
        this(context, null);
    }

    public RadarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The thin translucent track and the ticks share trackPaint; the filled part is twice as
        // thick.
        trackPaint.setColor(0x66FFFFFF);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(0xFF2F6FD0);
        progressPaint.setStrokeWidth(4 * density);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is what the parent offers; height asks for 16dp, room for the 5dp-radius thumb.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The ends are inset 2dp inside the padding.
        float left = getPaddingLeft() + 2 * density;
        float right = getWidth() - getPaddingRight() - 2 * density;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        // With no frames, only the bare track is drawn.
        if (maxProgress <= 0) {
            return;
        }
        // Ticks spread evenly, with the first at left and the last at right. 180px between the
        // ends and 10 frames give a 20px step. A single frame gives step 0, so the tick and thumb
        // sit at left.
        float step = maxProgress > 1 ? (right - left) / (maxProgress - 1) : 0;
        for (int i = 0; i < maxProgress; i++) {
            float x = left + step * i;
            canvas.drawLine(x, cy - 3 * density, x, cy + 3 * density, trackPaint);
        }
        // Clamped into 0..maxProgress-1: with 10 frames, current 3 ends the fill at left + 60px,
        // and 15 pins it to the last tick.
        int shown = Math.max(0, Math.min(currentProgress, maxProgress - 1));
        float end = left + step * shown;
        canvas.drawLine(left, cy, end, cy, progressPaint);
        canvas.drawCircle(end, cy, 5 * density, progressPaint);
    }
}
