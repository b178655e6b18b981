/*
 * Ignores its input and returns the stored source, so every upstream item maps to that one object.
 */
package app.weather.callbacks;

// Maps every item to the same query source.
public final class ConstantSupplier implements kc.n_2 {

    public final gc.j_2 source;

    public ConstantSupplier(gc.j_2 value) {
        source = value;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        return source;
    }
}
