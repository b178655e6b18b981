/*
 * The app's merged delayed runnable, chosen by kind: 11 loads the native ad of the second home ad card.
 * Each kind casts target to the type it expects.
 */
package app.weather.holders;

public final class AdTwoLoadRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public AdTwoLoadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                ((AdTwoHolder) target).getBinding().adView.load();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
