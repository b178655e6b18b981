/*
 * Background alpha setting for the normal widget, stored under the prefix
 * KEY_BACKGROUND_ALPHA_NORMAL. It replaces the base default with 1.0 and leaves path, preview,
 * size and typeface handling empty.
 */
package app.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;

import preview.WidgetPreview;

public final class NormalAlphaSetting extends WidgetAlphaSetting {
    public final float defaultAlpha = 1.0F;

    public NormalAlphaSetting(Context context) {
        super(context);
    }

    @Override
    public final float getDefaultAlpha() {
        return defaultAlpha;
    }

    @Override
    public final String getKey() {
        return "KEY_BACKGROUND_ALPHA_NORMAL";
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
