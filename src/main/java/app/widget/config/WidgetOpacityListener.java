/*
 * Seek bar listener for WidgetConfigActivity that turns progress into an opacity fraction, stores
 * it on the activity and refreshes the percentage label and preview.
 */
package app.widget.config;

import android.widget.SeekBar;

public final class WidgetOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetConfigActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division is used here: progress 30 gives 0.3, which the label then shows as "30%".
        float newOpacity = progress / 100f;
        this.activity.opacity = newOpacity;
        this.activity.updateOpacityLabel();
    }

    public WidgetOpacityListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
