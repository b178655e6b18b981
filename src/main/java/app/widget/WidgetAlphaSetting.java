/*
 * Base for per-widget background alpha settings, where each subclass supplies a key prefix and may
 * override the default. getAlpha and setAlpha read and write a float in the private
 * "APP_WIDGET_SETTING" preferences, under that prefix followed by the widget id.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.Typeface;

import com.evbebex.weather.App;

import preview.WidgetPreview;

public abstract class WidgetAlphaSetting {
    public WidgetAlphaSetting() {}

    /**
     * The context is ignored; both accessors fetch preferences from App.Companion.getInstance()
     * instead.
     */
    public WidgetAlphaSetting(Context context) {}

    public abstract void applyTypeface(Typeface typeface, boolean changedOnly);

    public abstract Path createPath(float width, float height, float horizontalPadding, float verticalPadding);

    public abstract WidgetPreview createPreview();

    public float getAlpha(int appWidgetId) {
        SharedPreferences preferences = App.Companion.getInstance().getSharedPreferences("APP_WIDGET_SETTING", Context.MODE_PRIVATE);
        com.bumptech.glide.manager.b_2.m(preferences, "App.instance.getSharedPr\u2026NG, Context.MODE_PRIVATE)");
        // When no value is stored under the key, the subclass default is returned, which is 0.0
        // unless overridden.
        return preferences.getFloat(getKey() + appWidgetId, getDefaultAlpha());
    }

    public float getDefaultAlpha() {
        return 0.0F;
    }

    public abstract String getKey();

    public void setAlpha(int appWidgetId, float value) {
        SharedPreferences preferences = App.Companion.getInstance().getSharedPreferences("APP_WIDGET_SETTING", Context.MODE_PRIVATE);
        com.bumptech.glide.manager.b_2.m(preferences, "App.instance.getSharedPr\u2026NG, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = preferences.edit();
        com.bumptech.glide.manager.b_2.m(editor, "preferences.edit()");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getAlpha already sees the new value.
        editor.putFloat(getKey() + appWidgetId, value).apply();
    }

    public abstract void setWidgetSize(int widgetSize);
}
