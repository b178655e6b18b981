/*
 * Line chart of one value per hour column (wind speed or precipitation amount on the hourly card):
 * points joined by a line, each labelled with its value; the progress value (0..100) sets how much
 * of the line is drawn.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawn entirely in onDraw; the setters clamp or store their value and invalidate.
 */
public class LineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private ArrayList<Float> data = new ArrayList<>();
    /**
     * Starts at 100, so the whole line shows until a smaller value is set.
     */
    private int progressValue = 100;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Called after density is read; it colours the line and points, while the labels stay
        // white.
        setLineColor(Color.WHITE);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        pointPaint.setColor(color);
        invalidate();
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public void setData(ArrayList<Float> data) {
        // A null list becomes empty, so onDraw returns at once; a non-null list is held as given.
        this.data = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (90 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        // Min and max span the whole list, not just the shown part, so the scale stays fixed while
        // progress grows.
        float max = Float.NEGATIVE_INFINITY;
        float min = Float.POSITIVE_INFINITY;
        for (Float value : data) {
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        float column = getWidth() / (float) count;
        float top = 24 * density;
        float bottom = getHeight() - 8 * density;
        float range = max - min;
        // A rounded share of the points, never fewer than one: 24 points at 50 give 12, at 0 still
        // 1, and at 100 all 24.
        int shown = Math.max(1, Math.round(count * progressValue / 100f));
        path.reset();
        for (int i = 0; i < shown; i++) {
            float value = data.get(i);
            float x = column * i + column / 2f;
            // Same scaling as HourlyChartView: 24dp are kept above the top point for its label and
            // 8dp below the lowest, and a flat series is drawn at mid-height.
            float y = range == 0 ? (top + bottom) / 2f : bottom - (value - min) / range * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            canvas.drawText(format(value), x, y - 8 * density, textPaint);
        }
        canvas.drawPath(path, linePaint);
    }

    private static String format(float value) {
        // Whole values lose the decimal and others keep Float's text: 3.0 prints as 3, 2.5 as 2.5.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
