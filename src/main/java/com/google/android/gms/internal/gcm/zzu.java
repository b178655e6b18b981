/*
 * Records suppressed exceptions in a zzs store. Self-suppression throws IllegalArgumentException
 * and a null suppressed exception throws NullPointerException; any other is added to the
 * collection that zzdw.zzd(throwable, true) returns.
 */
package com.google.android.gms.internal.gcm;

import java.util.Objects;

final class zzu extends zzr {
    private final zzs zzdw;

    public zzu() {
        zzs store = new zzs();
        this.zzdw = store;
    }

    @Override
    public final void zzd(Throwable throwable, Throwable ex) {
        if (ex != throwable) {
            Objects.requireNonNull(ex, "The suppressed exception cannot be null.");
            this.zzdw.zzd(throwable, true).add(ex);
        } else {
            throw new IllegalArgumentException("Self suppression is not allowed.", ex);
        }
    }
}
