/*
 * Text view that draws a line under its text (the "more" and "remove ads" links of the home cards).
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no layout or no text there is no first line to measure.
        if (getLayout() == null || getText().length() == 0) {
            return;
        }
        linePaint.setColor(getCurrentTextColor());
        // The line spans only the first text line, offset by the left padding including any
        // compound drawable; later lines get no underline.
        float left = getCompoundPaddingLeft() + getLayout().getLineLeft(0);
        float right = getCompoundPaddingLeft() + getLayout().getLineRight(0);
        // The line is placed one stroke width above the bottom of the first line and drawn in the
        // text's current colour.
        float y = getExtendedPaddingTop() + getLayout().getLineBottom(0) - linePaint.getStrokeWidth();
        canvas.drawLine(left, y, right, y, linePaint);
    }
}
