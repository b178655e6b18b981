package compat;

import java.util.Objects;

/* Null-safe equality and hashing helpers for value classes (hands on to java.util.Objects). */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
