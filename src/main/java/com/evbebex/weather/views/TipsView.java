/*
 * Plays an animated GIF from res/raw (the add-widget tips of the widget tips dialog), looping
 * until stopped.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class TipsView extends View {
    private Movie movie;
    private long startTime;
    private boolean playing;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Decodes the whole GIF at once, then closes the stream; a new movie changes the measured
     * size, so layout is requested as well as a redraw.
     */
    public void setRawData(int rawRes) {
        InputStream stream = getResources().openRawResource(rawRes);
        movie = Movie.decodeStream(stream);
        try {
            stream.close();
        } catch (Exception ignored) {
        }
        requestLayout();
        invalidate();
    }

    public void play() {
        playing = true;
        // Playback time counts from this moment, so each call to play restarts the GIF at its
        // first frame.
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        // Once this is false, onDraw stops asking for new frames and shows frame 0 on its next
        // draw.
        playing = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width is what the parent allows, and height keeps the GIF's aspect ratio: a 300 by 200
        // GIF laid out 600px wide gets a height of 400px.
        int width = resolveSize(movie.width(), widthMeasureSpec);
        setMeasuredDimension(width, width * movie.height() / movie.width());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // A GIF that reports no duration is played as one second long, which also keeps the modulo
        // below from dividing by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime(playing ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
        // One uniform scale fits the whole frame, which is drawn from the top-left corner.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (playing) {
            // Asks for a redraw on the next display frame, so the loop runs only while playing.
            postInvalidateOnAnimation();
        }
    }
}
