/*
 * Sun path card: a half-ellipse arc from sunrise (left) to sunset (right), the travelled part
 * filled, the sun drawn at the day's progress, and the rise/set times under the ends.
 */
package com.evbebex.weather.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Draws a dashed half-ellipse over a baseline, fills the part already travelled, and puts a
 * pulsing sun at the share of daylight in progress.
 */
public class SunRiseSetView extends View {
    public String sunriseText = "";
    public String sunsetText = "";
    public long riseMillis;
    public long setMillis;
    /** Share of the daylight passed, 0 at sunrise to 1 at sunset. */
    public float progress;
    /** Glow pulse of the sun, 0..255 (alpha of the halo). */
    public int currentValue = 80;
    /**
     * The constructor sets this up without starting it; it is cancelled when the view leaves its
     * window.
     */
    public ValueAnimator animator;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private final float density;

    public SunRiseSetView(Context context) {
        this(context, null);
    }

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(density);
        arcPaint.setColor(0x99FFFFFF);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        fillPaint.setColor(0x33FFD54F);
        sunPaint.setColor(0xFFFFC107);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        // Halo alpha swings from 40 to 160 and back, 1.5 seconds each way, without end; each value
        // calls postInvalidate, which may be called from any thread.
        animator = ValueAnimator.ofInt(40, 160);
        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            currentValue = (Integer) animation.getAnimatedValue();
            postInvalidate();
        });
    }

    /** Share of the time from rise to set passed at now, held within 0..1. */
    public float computeProgress(long rise, long set, long now) {
        // Returns 0 for an empty or reversed day and before sunrise, and 1 from sunset on; with
        // rise at 6:00, set at 18:00 and now at 9:00, the result is 3/12 = 0.25, and the float
        // cast keeps that division from truncating to 0.
        if (set <= rise || now <= rise) {
            return 0f;
        }
        if (now >= set) {
            return 1f;
        }
        return (now - rise) / (float) (set - rise);
    }

    /** Moves the sun from sunrise to its present place along the arc. */
    public void animateSun() {
        // Animates from 0 up to the present progress, so progress must be set before the call;
        // each step overwrites progress, which ends at its old value; it redraws only while the
        // pulse is idle, since a running pulse already invalidates on every frame.
        ValueAnimator sunAnimator = ValueAnimator.ofFloat(0f, progress);
        sunAnimator.setDuration(1200);
        sunAnimator.setInterpolator(new DecelerateInterpolator());
        sunAnimator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            if (animator == null || !animator.isRunning()) {
                postInvalidate();
            }
        });
        sunAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height defaults to half the width, which is the arc's full radius, plus 36dp for the
        // times, unless the parent's spec decides.
        int height = resolveSize((int) (width / 2f + 36 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float margin = 24 * density;
        float textSpace = 24 * density;
        float left = margin;
        float right = getWidth() - margin;
        float bottom = getHeight() - textSpace;
        // The vertical radius is the smaller of half the width and the room above the baseline, so
        // the arc fits both ways; a short view gives a flatter arc across the full width.
        float radiusY = Math.min((right - left) / 2f, bottom - margin);
        // The oval is centred on the baseline and only its upper half is drawn, from 180 degrees
        // sweeping 180 through the top.
        oval.set(left, bottom - radiusY, right, bottom + radiusY);
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        canvas.drawLine(left - margin / 2, bottom, right + margin / 2, bottom, arcPaint);

        // Progress 0.5 gives a 90-degree sweep, which ends at the top of the arc.
        float sweep = 180 * progress;
        if (sweep > 0) {
            path.reset();
            // The fill runs from the sunrise end along the arc to the sun, straight down to the
            // baseline, and closes back along the baseline.
            path.moveTo(left, bottom);
            path.arcTo(oval, 180, sweep);
            double angle = Math.toRadians(180 + sweep);
            path.lineTo(oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle)), bottom);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        // The same end point as the fill: at a sweep of 90, cos is 0 and sin is -1, so the sun
        // sits at centerX on the top of the oval.
        double angle = Math.toRadians(180 + sweep);
        float sunX = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
        float sunY = oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle));
        // The 12dp halo takes the pulsing alpha, and alpha is then set back to 255 so the 7dp core
        // is drawn opaque.
        sunPaint.setAlpha(currentValue);
        canvas.drawCircle(sunX, sunY, 12 * density, sunPaint);
        sunPaint.setAlpha(255);
        canvas.drawCircle(sunX, sunY, 7 * density, sunPaint);

        // The baseline of the text sits 6dp above the bottom of the 24dp strip under the arc; the
        // rise time is aligned to the left edge and the set time to the right edge.
        float textY = bottom + textSpace - 6 * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(sunriseText == null ? "" : sunriseText, 0, textY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(sunsetText == null ? "" : sunsetText, getWidth(), textY, textPaint);
    }
}
