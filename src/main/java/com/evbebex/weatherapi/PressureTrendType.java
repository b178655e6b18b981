/*
 * Declares a runtime-retained annotation holding three int constants, 0 to 2, copied in a nested
 * singleton class so callers can read them through either type.
 */
package com.evbebex.weatherapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PressureTrendType {
    int F = 0;
    int S = 1;
    int R = 2;
    Companion Companion = PressureTrendType.Companion.INSTANCE;


    final class Companion {
        static final PressureTrendType.Companion INSTANCE = new PressureTrendType.Companion();

        /**
         * Keep these equal to the annotation's values above; nothing in the code ties the two sets
         * together.
         */
        public static final int F = 0;
        public static final int S = 1;
        public static final int R = 2;

        /**
         * The private constructor leaves INSTANCE as the only object of this class.
         */
        private Companion() {
        }
    }}
