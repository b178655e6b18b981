/*
 * Stand-in for play-services-gcm's internal suppressed-exception store (play-services-gcm is not
 * served): the list of exceptions suppressed by each throwable, holding the throwable weakly.
 */
package com.google.android.gms.internal.gcm;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

final class zzs {
    private final Map<Throwable, List<Throwable>> lists = new WeakHashMap<>();

    public final synchronized List<Throwable> zzd(Throwable throwable, boolean create) {
        List<Throwable> list = lists.get(throwable);
        if (list == null && create) {
            list = new Vector<>(2);
            lists.put(throwable, list);
        }
        return list;
    }
}
