/*
 * Ignores its input and returns the stored source, so every upstream item maps to that one object.
 */
package app.weather.callbacks;

// Maps every item to the same query source.
public final class ConstantSupplier implements io.reactivex.functions.Function {

    public final io.reactivex.Maybe source;

    public ConstantSupplier(io.reactivex.Maybe value) {
        source = value;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        return source;
    }
}
