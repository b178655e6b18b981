/*
 * Merged helper bag of the app's code under this name (not part of androidx.activity): the hash
 * outline, formatted text into a RemoteViews, and the io-to-main transformer.
 */
package androidx.activity.result;

import android.widget.RemoteViews;

import com.evbebex.weather.model.Resource;

import java.util.Arrays;
import java.util.Locale;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    /** Subscribes upstream on the io scheduler and delivers on the main thread. */
    @SuppressWarnings("rawtypes")
    public static final ObservableTransformer a = upstream -> upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    private a_2() {
    }

    /** The same transformer typed for the stream (Kotlin callers: `.compose(a_2.a())`). */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> a() {
        return (ObservableTransformer<T, T>) a;
    }

    /** The data of a resource, after the parameter null check of a Kotlin lambda `{ it.data }`. */
    public static <T> T i(Resource<T> resource, String name) {
        Intrinsics.checkNotNullParameter(resource, name);
        return resource.getData();
    }

    /** Hash step of a data class: (hash + value.hashCode()) * multiplier. */
    public static int g(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Formats the first count args with the locale and puts the text into a view of the remote views. */
    public static void v(Object[] args, int count, Locale locale, String format, String expression,
            RemoteViews views, int viewId) {
        String text = String.format(locale, format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        views.setTextViewText(viewId, text);
    }
}
