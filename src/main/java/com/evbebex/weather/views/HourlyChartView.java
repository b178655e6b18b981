/*
 * Temperature line of the hourly card: one point per hour column, in the unit set (0 Celsius,
 * else Fahrenheit), showing either the temperature or the real-feel temperature.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything is drawn in onDraw from the list and two flags; the setters only store a value and
 * invalidate, so their order does not matter.
 */
public class HourlyChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private List<HourlyForecastBean> data = new ArrayList<>();
    private boolean realFeel;
    /**
     * 0 selects the Celsius fields, any other value the Fahrenheit ones.
     */
    private int unit;

    public HourlyChartView(Context context) {
        this(context, null);
    }

    public HourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFFFFC107);
        pointPaint.setColor(0xFFFFC107);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRealFeal(boolean realFeel) {
        this.realFeel = realFeel;
        invalidate();
    }

    public void setUnit(int unit) {
        this.unit = unit;
        invalidate();
    }

    public void setData(List<HourlyForecastBean> data) {
        // A null list becomes empty and draws nothing; a non-null list is held as given, not
        // copied.
        this.data = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    private float valueOf(HourlyForecastBean bean) {
        if (realFeel) {
            return unit == 0 ? bean.getRealFeelTempC() : bean.getRealFeelTempF();
        }
        return unit == 0 ? bean.getTempC() : bean.getTempF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is what the parent offers; height asks for 90dp through resolveSize, which the
        // parent's spec can cap or replace.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (90 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        float[] values = new float[count];
        float max = Float.NEGATIVE_INFINITY;
        float min = Float.POSITIVE_INFINITY;
        for (int i = 0; i < count; i++) {
            // Values are rounded before min and max are taken, so points match their whole-degree
            // labels: 21.6 plots and prints as 22.
            values[i] = Math.round(valueOf(data.get(i)));
            max = Math.max(max, values[i]);
            min = Math.min(min, values[i]);
        }
        // Columns are equal, with each point at a column centre: 400px over 4 hours puts x at 50,
        // 150, 250 and 350.
        float column = getWidth() / (float) count;
        float top = 26 * density;
        float bottom = getHeight() - 8 * density;
        float range = max - min;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = column * i + column / 2f;
            // Min maps to bottom and max to top. At density 1, height 90, min 10 and max 20, top
            // is 26 and bottom 82, so 15 lands at 82 - 0.5 × 56 = 54. A flat series (range 0) sits
            // at mid-height rather than dividing by zero.
            float y = range == 0 ? (top + bottom) / 2f : bottom - (values[i] - min) / range * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            canvas.drawText((int) values[i] + "\u00b0", x, y - 8 * density, textPaint);
        }
        // Stroked after the loop, so the line lies over the points and labels.
        canvas.drawPath(path, linePaint);
    }
}
