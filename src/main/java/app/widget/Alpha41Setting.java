/*
 * Per-widget background alpha setting stored under the prefix KEY_BACKGROUND_ALPHA_41. It keeps
 * the base default of 0.0 and leaves path, preview, size and typeface handling empty.
 */
package app.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;

import preview.WidgetPreview;

public final class Alpha41Setting extends WidgetAlphaSetting {
    public Alpha41Setting(Context context) {
        super(context);
    }

    @Override
    public final String getKey() {
        // The widget id is appended directly, so widget 12 reads and writes
        // "KEY_BACKGROUND_ALPHA_4112".
        return "KEY_BACKGROUND_ALPHA_41";
    }

    @Override
    public final WidgetPreview createPreview() {
        return null;
    }

    @Override
    public final Path createPath(float width, float height, float horizontalPadding, float verticalPadding) {
        return null;
    }

    @Override
    public final void setWidgetSize(int widgetSize) {}

    @Override
    public final void applyTypeface(Typeface typeface, boolean changedOnly) {}
}
