package com.evbebex.weather;

import android.content.Context;
import java.io.File;

/*
 * The parts of androidx.multidex.MultiDex (not on the build path) that App inlined.
 * IS_VM_MULTIDEX_CAPABLE: the VM loads multidex natively (java.vm.version >= 2.1).
 */
public final class MultiDexSupport {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = vmSupportsMultidex(System.getProperty("java.vm.version"));

    static boolean vmSupportsMultidex(String v) {
        if (v == null) return false;
        String[] p = v.split("[^0-9]+");
        try {
            int major = Integer.parseInt(p[0]);
            int minor = p.length > 1 ? Integer.parseInt(p[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /* Installing secondary dex files is only needed on pre-2.1 VMs, which this build never targets. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}
