/*
 * Small sky dial of the sun-and-moon card: the sun and the moon turn slowly on a circle, opposite
 * each other. The owner pauses, resumes and ends the turning with its lifecycle.
 */
package com.evbebex.weather.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a circular track with a sun dot and a smaller moon dot on the opposite side of it, turned
 * by one looping animator that the constructor starts, so the dial moves as soon as the view
 * exists.
 */
public class SunMoonView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes below into pixels.
     */
    private final float density;
    /**
     * Set to null by destroy, so the null checks in pause and resume make calls after destroy do
     * nothing.
     */
    private ValueAnimator animator;
    /**
     * Degrees from 0 to 360, written by the animator and read by onDraw.
     */
    private float angle;

    public SunMoonView(Context context) {
        this(context, null);
    }

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(density);
        trackPaint.setColor(0x66FFFFFF);
        sunPaint.setColor(0xFFFFC107);
        moonPaint.setColor(0xFFE0E0E0);
        // One full turn from 0 to 360 degrees every 30 seconds, repeated forever at even speed;
        // each frame stores the angle and invalidates so onDraw repaints.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(30000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * The listener is removed before the cancel so no further frame touches the view; the animator
     * is never rebuilt, so after this the dial stays still.
     */
    public void destroy() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as offered, and height prefers 72dp unless the parent's spec fixes or
        // caps it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (72 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 10dp inset keeps the 8dp sun inside the view; a view under 20dp on its smaller side
        // gives a radius of zero or less, and nothing is drawn.
        float radius = Math.min(cx, cy) - 10 * density;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // Subtracting 90 puts angle 0 at the top, since canvas y grows downward: angle 0 gives sin
        // -1, so y is cy minus radius; angle 90 gives 0 radians, which puts the sun at the right
        // edge.
        double sun = Math.toRadians(angle - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(sun)), cy + (float) (radius * Math.sin(sun)), 8 * density, sunPaint);
        // Adding pi puts the moon at the point straight across the circle.
        double moon = sun + Math.PI;
        canvas.drawCircle(cx + (float) (radius * Math.cos(moon)), cy + (float) (radius * Math.sin(moon)), 6 * density, moonPaint);
    }
}
