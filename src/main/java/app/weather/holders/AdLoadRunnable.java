/*
 * The app's merged delayed runnable, chosen by kind: 4 loads the native ad of the first home ad card,
 * 11 that of the second.
 * Each kind casts target to the type it expects. Any other kind throws IllegalArgumentException when
 * run: ads.cache.NativeAdHolder (left out of the build) posts kind 3 for its retry.
 */
package app.weather.holders;

public final class AdLoadRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public AdLoadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((AdOneHolder) target).getBinding().adView.load();
                return;
            case 11:
                ((AdTwoHolder) target).getBinding().adView.load();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
