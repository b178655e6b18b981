/*
 * One minute column of the minute precipitation forecast: a bar whose height follows the radar
 * reflectivity (dBZ), coloured by precipitation type (0 rain, 1 snow, 2 ice, 3 mixed, 4 none).
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.channel.weather.forecast.R;

public class MinuteItemView extends View {
    /**
     * Reflectivity at or above 75 fills the full height.
     */
    private static final float MAX_DBZ = 75f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as 4, so nothing is drawn until a type and a positive value are set.
     */
    private int type = 4;
    private float progressValue;

    public MinuteItemView(Context context) {
        this(context, null);
    }

    public MinuteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 6dp by 80dp, which the parent's specs may cap or replace.
        setMeasuredDimension(resolveSize((int) (6 * density), widthMeasureSpec),
                resolveSize((int) (80 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == 4 || progressValue <= 0) {
            return;
        }
        int color;
        if (type == 0) {
            color = R.color.color_rain;
        } else if (type == 1) {
            color = R.color.color_snow;
        } else {
            color = R.color.color_ice;
        }
        paint.setColor(ContextCompat.getColor(getContext(), color));
        // Share of the full height: 30 gives 30 / 75 = 0.4, so the bar's top sits 60% of the
        // height down from the top.
        float ratio = Math.min(progressValue, MAX_DBZ) / MAX_DBZ;
        // A sixth of the width is left on each side, so the bar fills the middle two thirds: a
        // view 6px wide gets a bar from 1 to 5.
        float gap = getWidth() / 6f;
        canvas.drawRect(gap, getHeight() * (1 - ratio), getWidth() - gap, getHeight(), paint);
    }
}
