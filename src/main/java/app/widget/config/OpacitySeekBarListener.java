/*
 * Seek bar listener that turns progress into WidgetConfigActivity2's opacity and refreshes its
 * label; the touch start and stop events do nothing.
 */
package app.widget.config;

import android.widget.SeekBar;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetConfigActivity2 activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100.0f keeps the fraction: progress 45 gives 0.45, where integer division
        // would give 0.
        activity.opacity = progress / 100.0f;
        activity.updateOpacityLabel();
    }

    public OpacitySeekBarListener(WidgetConfigActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
