/*
 * Merged helper bag of the app's code under this name (not part of appcompat): string outlines,
 * formatted text into a TextView, the placed widget ids of a provider class and the main
 * dispatcher factories.
 */
package androidx.appcompat.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.ServiceLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class y_2 {
    private y_2() {
    }

    public static String g(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static StringBuilder h(String start, int value, String tail) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        builder.append(value);
        builder.append(tail);
        return builder;
    }

    /** Formats the first count args with the locale and shows the text in the view. */
    public static void k(Object[] args, int count, Locale locale, String format, String expression, TextView view) {
        String text = String.format(locale, format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        view.setText(text);
    }

    /** Ids of the placed widgets of the provider class. */
    public static int[] l(Context context, Class<?> provider, AppWidgetManager manager, String expression) {
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        Intrinsics.checkNotNullExpressionValue(ids, expression);
        return ids;
    }

    /** The main dispatcher factories found by the service loader. */
    public static Iterator<MainDispatcherFactory> j() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
