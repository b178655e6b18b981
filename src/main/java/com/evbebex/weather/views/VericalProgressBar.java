/*
 * Vertical bar filled from the bottom by a 0..100 value (hourly precipitation probability).
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.channel.weather.forecast.R;

public class VericalProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Always between 0 and 100, since setProgress clamps it.
     */
    private int progress;

    public VericalProgressBar(Context context) {
        this(context, null);
    }

    public VericalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        barPaint.setColor(ContextCompat.getColor(context, R.color.color_rain));
    }

    public void setProgress(int progress) {
        // Values out of range are clamped, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 8dp by 60dp unless the parent's specs decide.
        int width = resolveSize((int) (8 * density), widthMeasureSpec);
        int height = resolveSize((int) (60 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is at most 8dp wide and centred, and a corner radius of half its width gives
        // round ends.
        float barWidth = Math.min(getWidth(), 8 * getResources().getDisplayMetrics().density);
        float left = (getWidth() - barWidth) / 2f;
        float radius = barWidth / 2f;
        rect.set(left, 0, left + barWidth, getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The track is drawn at full height first, then the same rect is cut from the top:
        // progress 25 on a 60px bar puts the top at 45, filling the bottom 15px.
        rect.top = getHeight() * (100 - progress) / 100f;
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
