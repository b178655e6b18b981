/*
 * Merged static helpers the app's code calls under this name (not part of Glide): the Kotlin
 * null and equality checks, the owner of a fragment view-model lazy, and a small debug logger
 * (field h).
 */
package com.bumptech.glide.manager;

import android.util.Log;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    /** The logger the crash-report callbacks write to. */
    public static final b_2 h = new b_2("FirebaseCrashlytics");

    public final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }

    /** Debug message. */
    public final void s(String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, null);
        }
    }

    /** Warning with an optional cause. */
    public final void y(String msg, Throwable thr) {
        Log.w(tag, msg, thr);
    }

    public static void n(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void w(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The owner held by a viewModels() owner lazy. */
    public static ViewModelStoreOwner g(Lazy<? extends ViewModelStoreOwner> ownerLazy) {
        return ownerLazy.getValue();
    }
}
