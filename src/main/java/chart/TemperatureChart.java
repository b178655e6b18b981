/*
 * Renders a list of hourly forecasts into an ARGB bitmap as a temperature curve with dashed guide
 * lines, label bubbles and dots. renderChart maps each forecast to a screen Point and records the
 * topmost and bottommost points in minYPoint and maxYPoint. It then paints layers in order: guide
 * lines, bubbles, label text, the smoothed curve and the dots, each later layer covering the
 * earlier ones. drawLabel reads the two recorded points to pick a bubble colour, so it relies on
 * renderChart having set them first.
 */
package chart;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import app.display.Dimens;
import app.util.Cubic;
import ordering.TempComparators;
import settings.AppSettings;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 温度曲线图绘制类
 *
 */
public final class TemperatureChart {
    public final int paddingLeft; // 两侧padding
    public final int axisOffset; // 坐标轴偏移量
    public final int textSize; // 文本字体大小
    public final int labelMargin; // 数据标签与目标点之间的间距
    public final int labelPadding; // 数据标签背景沿内边距
    public final int labelTextSize; // 数据标签字体大小
    public final int tickWidth; // 数据标签指示线宽度，px
    public final int innerDotRadius; // 数据点内部颜色小圆点半径，px
    public final int dotRadius; // 数据点半径，px
    public final int tempGap; // 纵向间距

    /**
     * Topmost (smallest y) and bottommost (largest y) points of the last non-empty render. For an
     * empty list renderChart leaves them unchanged, so drawLabel may compare against a previous
     * chart's points.
     */
    public Point maxYPoint;
    public Point minYPoint;

        /**
         * Every size is converted to pixels once here, dp for spacing and sp for the two text
         * sizes; the fields are final, so a later density change is not reflected.
         */
        public TemperatureChart() {
        Dimens.Converter converter = Dimens.CONVERTER;
        this.paddingLeft = converter.dp((float)26);
        this.axisOffset = converter.dp((float)12);
        this.textSize = converter.sp((float)12);
        this.labelMargin = converter.dp((float)12);
        this.tempGap = converter.dp((float)2);
        this.innerDotRadius = converter.dp((float)2);
        this.dotRadius = converter.dp((float)4);
        this.labelPadding = converter.dp((float)4);
        this.tickWidth = converter.dp((float)10);
        this.labelTextSize = converter.sp((float)10);
        this.maxYPoint = new Point();
        this.minYPoint = new Point();
    }

    /**
     * Solves the tridiagonal system for the slopes D of a natural cubic spline through the values:
     * a forward sweep builds gamma and delta, then back substitution fills D. It needs at least
     * two values, and n+1 values give n segments. Example for [0,3,3]: gamma = 0.5, 0.2857,
     * 0.5833; delta = 4.5, 1.2857, -0.75; D = 3.75, 1.5, -0.75.
     */
    public final List<Cubic> computeSpline(List<Integer> data) {
        int n = data.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] D = new float[n + 1];
        gamma[0] = 0.5F;

        int i;
        // Each gamma is the reciprocal of the reduced pivot; interior rows have 4 on the diagonal
        // and the two end rows have 2.
        for(i = 1; i < n; ++i) {
            gamma[i] = 1.0F / (4.0F - gamma[i - 1]);
        }

        i = n - 1;
        gamma[n] = 1.0F / (2.0F - gamma[i]);
        delta[0] = 3.0F * ((float)(data.get(1) - data.get(0))) * gamma[0];

        for(int j = 1; j < n; ++j) {
            delta[j] = (3 * (data.get(j + 1) - data.get(j - 1)) - delta[j - 1]) * gamma[j];
        }

        delta[n] = (3.0F * ((float)(data.get(n) - data.get(i))) - delta[i]) * gamma[n];
        D[n] = delta[n];

        for(int j = i; j >= 0; --j) {
            D[j] = delta[j] - gamma[j] * D[j + 1];
        }

        LinkedList<Cubic> cubicList = new LinkedList<>();

        for(int j = 0; j < n; ++j) {
            // The coefficients are the start value, the start slope and two terms chosen so that
            // all four sum to data[j+1]. For j=0 of [0,3,3] they are 0, 3.75, 9-7.5-1.5=0 and
            // -6+3.75+1.5=-0.75, which sum to 3.
            cubicList.add(new Cubic(data.get(j), D[j], 3 * (data.get(j + 1) - data.get(j)) - 2 * D[j] - D[j + 1], 2 * (data.get(j) - data.get(j + 1)) + D[j] + D[j + 1]));
        }

        return cubicList;
    }

    public final Bitmap renderChart( List<HourlyForecastBean> list, int width, int height) {
        new Paint(Paint.ANTI_ALIAS_FLAG).setTextSize(this.textSize);
        List<Point> points = new ArrayList<>();
        if (!list.isEmpty()) {
            // Both extremes are rounded Fahrenheit values. The y mapping below always uses
            // Fahrenheit while the labels may show Celsius; since the two scales are linear, the
            // curve's shape is the same either way.
            int maxTemp = ViewUtils.round(Collections.max(list, TempComparators.MAX).getTempF());
            int minTemp = ViewUtils.round(Collections.min(list, TempComparators.MIN_TEMP).getTempF());
            int sum = 0;
            for (HourlyForecastBean bean : list) {
                sum += (int) bean.getTempF();
            }
            int avgTemp = sum / list.size();
            boolean flat = false;
            // The first clause implies the second, so the chart is flat exactly when the rounded
            // maximum equals the rounded minimum. This also keeps the later division by top -
            // minTemp away from zero.
            if ((avgTemp == minTemp && avgTemp == maxTemp) || maxTemp == minTemp) {
                flat = true;
            }

            points.clear();
            // Math.max stops a single forecast from dividing by zero. At 3x density, width 1000
            // with paddingLeft 78, dotRadius 12 and 24 items gives (1000 - 156 - 12) / 23 = 36 px
            // between points.
            int step = (width - this.paddingLeft * 2 - this.dotRadius) / Math.max(1, list.size() - 1);
            // 3dp converted to pixels and rounded to the nearest whole pixel.
            int offset = (int) (Resources.getSystem().getDisplayMetrics().density * 3.0F + 0.5F);
            int size = list.size();
            for (int index = 0; index < size; index++) {
                int halfDot = this.dotRadius / 2;
                int curOffset = step * index + (this.paddingLeft + halfDot);
                if (flat) {
                    // In a flat chart every point sits on the vertical middle of the bitmap.
                    points.add(new Point(curOffset, height / 2));
                } else {
                    float curHeight = height - this.textSize - this.labelMargin - this.tempGap - halfDot - this.axisOffset;
                    float top = maxTemp;
                    // maxTemp maps to the top offset and minTemp to curHeight pixels below it, so
                    // warmer hours get a smaller y and sit higher on screen.
                    int y = this.textSize + this.labelMargin + this.tempGap - halfDot + offset
                            + (int) ((top - list.get(index).getTempF()) * curHeight / (top - minTemp));
                    points.add(new Point(curOffset, y));
                }
            }
            // Both comparators order by ascending y, so minYPoint is the highest (warmest) point
            // and maxYPoint the lowest (coldest).
            this.minYPoint = Collections.min(points, PointYComparator.Y_ORDER_FIRST);
            this.maxYPoint = Collections.max(points, PointYComparator.Y_ORDER_MAX);
        }

        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Guide lines are drawn first so that every later layer paints over them.
        drawGuideLines(canvas, points, paint);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setTextSize((float) this.labelTextSize);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            String label;
            // A unit of 0 selects Celsius. Any other value selects Fahrenheit, including the -1
            // that AppSettings returns when no unit is stored.
            if (AppSettings.getTempUnit() == 0) {
                label = ViewUtils.round(list.get(index).getTempC()) + "°";
            } else {
                label = ViewUtils.round(list.get(index).getTempF()) + "°";
            }
            // drawLabel paints only the bubble and tick; the text comes in the next loop so that
            // it lands above every bubble.
            drawLabel(canvas, paint, points.get(index), label);
        }

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setTextSize((float) this.labelTextSize);
        int count = list.size();
        for (int index = 0; index < count; index++) {
            String text;
            if (AppSettings.getTempUnit() == 0) {
                text = Math.round(list.get(index).getTempC()) + "°";
            } else {
                text = Math.round(list.get(index).getTempF()) + "°";
            }
            float textWidth = paint.measureText(text);
            Point p = points.get(index);
            // The baseline sits labelMargin plus half a dot above the point, which is exactly
            // labelPadding above the bubble's bottom edge as computed in drawLabel.
            canvas.drawText(text, p.x - textWidth / 2, p.y - this.labelMargin - this.dotRadius / 2, paint);
        }
        drawSplineCurve(canvas, points, paint);
        drawPointDots(canvas, points, paint);
        return bitmap;
    }

    /**
     * x and y are splined independently and then traced together as a parametric curve. With two
     * or fewer points nothing is drawn.
     */
    public final void drawSplineCurve(Canvas canvas, List<? extends Point> points, Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1996488705);
        paint.setStrokeWidth((int) (Resources.getSystem().getDisplayMetrics().density * 1.0F + 0.5F));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        ArrayList<Integer> xs = new ArrayList<>();
        ArrayList<Integer> ys = new ArrayList<>();
        for (Point p : points) {
            xs.add(Integer.valueOf(p.x));
            ys.add(Integer.valueOf(p.y));
        }
        if (xs.size() > 2 && ys.size() > 2) {
            List<Cubic> cubicsX = computeSpline(xs);
            List<Cubic> cubicsY = computeSpline(ys);
            Path path = new Path();
            // The path starts at the first segment's value at t = 0.
            path.moveTo(cubicsX.get(0).evaluate(0.0F), cubicsY.get(0).evaluate(0.0F));
            int size = cubicsX.size();
            // each spline segment is sampled at 20 steps
            for (int i = 0; i < size; i++) {
                for (int step = 1; step <= 20; step++) {
                    // t runs from 0.05 to 1.0, so each segment adds 20 straight pieces, the last
                    // one ending at the segment's t = 1 value.
                    float t = (float) step / 20;
                    path.lineTo(cubicsX.get(i).evaluate(t), cubicsY.get(i).evaluate(t));
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws a dashed baseline axisOffset below the lowest point, running from the first point's x
     * to the last point's x, then a dashed vertical from each point down to that baseline. An
     * empty list returns early, because the code reads points.get(0).
     */
    public final void drawGuideLines(Canvas canvas,  List<? extends Point> points,  Paint paint) {
        if (points.isEmpty()) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1694498817);
        paint.setStrokeWidth((int) (Resources.getSystem().getDisplayMetrics().density * 0.5F + 0.5F));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        // Dashes and gaps are both 2dp long, and the pattern starts at a phase of 1 px.
        float dash = (int) (Resources.getSystem().getDisplayMetrics().density * 2.0F + 0.5F);
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 1.0F));
        int x1 = points.get(0).x;
        int x2 = points.get(points.size() - 1).x;
        // max under the ascending y comparator gives the largest y, which is the lowest point on
        // screen.
        int y1 = Collections.max(points, PointYComparator.Y_ORDER_FIRST).y + this.axisOffset;
        Path minXLine = new Path();
        minXLine.moveTo((float)x1, (float)y1);
        minXLine.lineTo((float)x2, (float)y1);
        canvas.drawPath(minXLine, paint);

        for (Point p :points){
            // Resetting the shared path clears the previous line, so each drawPath strokes only
            // the current vertical.
            minXLine.reset();
            int y2 = p.y;
            minXLine.moveTo((float)p.x, (float)y2);
            minXLine.lineTo((float)p.x, (float)y1);
            canvas.drawPath(minXLine, paint);

        }
    }


    /**
     * For each point the outer circle is drawn first and the smaller inner circle on top of it.
     * The colour is set before each circle because both circles share one Paint.
     */
    public final void drawPointDots(Canvas canvas,  List<? extends Point> points,  Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        for(Point p : points){
            paint.setColor(-1996488705);
            canvas.drawCircle((float)p.x, (float)p.y, (float)this.dotRadius, paint);
            paint.setColor(-1);
            canvas.drawCircle((float)p.x, (float)p.y, (float)this.innerDotRadius, paint);
        }
    }

    public final void drawLabel(Canvas canvas,  Paint paint,  Point point,  String label) {
        Rect bounds = new Rect();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setTextSize((float)this.labelTextSize);
        paint.getTextBounds(label, 0, label.length(), bounds);
        // The bubble is centred on point.x and spans the text bounds plus labelPadding on each
        // side.
        int left = point.x - bounds.width() / 2 - this.labelPadding;
        int right = point.x + bounds.width() / 2 + this.labelPadding;

        // At 3x density (labelMargin 36, dotRadius 12, labelPadding 12), with point y 200 and a
        // text height of 30, top = 200-36-6-30-12 = 116 and bottom = 170, which is 30 px above the
        // point.
        int top = point.y - this.labelMargin - this.dotRadius / 2 - bounds.height() - this.labelPadding;
        int bottom = top + bounds.height() + this.labelPadding * 2;
        RectF labelRect = new RectF();
        labelRect.set((float)left, (float)top, (float)right, (float)bottom);
        // Corner radius of 3dp in pixels.
        int radius = (int) (Resources.getSystem().getDisplayMetrics().density * 3.0F + 0.5F);
        int bgColor;
        // The maxYPoint branch is tested first, so it takes precedence over the minYPoint branch.
        if (b_2.h(point, this.maxYPoint)) {
            bgColor = -12073170;
        } else if (b_2.h(point, this.minYPoint)) {
            bgColor = -2120421;
        } else {
            bgColor = 603979776;
        }

        paint.reset();
        paint.setColor(bgColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        canvas.drawRoundRect(labelRect, (float)radius, (float)radius, paint);
        Path path = new Path();
        // The tick is a triangle whose tickWidth-wide base lies on the bubble's bottom edge. Its
        // tip is toRadians(30) ≈ 0.524 × tickWidth further down, so a 30 px tick reaches about
        // 15.7 px below the bubble.
        path.moveTo((float)(point.x - this.tickWidth / 2), (float)bottom);
        path.lineTo((float)(point.x + this.tickWidth / 2), (float)bottom);
        float tipX = (float)point.x;
        double tickSize = (double)this.tickWidth;
        path.lineTo(tipX, (float)(Math.toRadians(30.0) * tickSize + bottom));
        path.lineTo((float)(point.x - this.tickWidth / 2), (float)bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
