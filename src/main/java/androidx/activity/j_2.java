/*
 * The app's merged delayed runnable, chosen by kind: 4 loads the native ad of the first home ad card.
 * Each kind casts target to the type it expects.
 */
package androidx.activity;

import app.weather.holders.AdOneHolder;

public final class j_2 implements Runnable {
    private final Object target;
    private final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((AdOneHolder) target).getBinding().adView.load();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
