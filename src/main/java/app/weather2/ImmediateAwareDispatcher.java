/*
 * Gives a dispatcher a readable toString: fixed labels when it is be.k_2.a or that object's
 * getImmediate() result, otherwise simple class name plus hex identity hash.
 */
package app.weather2;

public abstract class ImmediateAwareDispatcher extends u_2 {
    public final String dispatcherName() {
        ce.c_2 defaultValue = g0_2.a;
        if (this == be.k_2.a) {
            return "Dispatchers.Main";
        }
        ImmediateAwareDispatcher immediate = null;
        // An UnsupportedOperationException from getImmediate is swallowed, so toString falls back
        // instead of failing.
        try {
            immediate = be.k_2.a.getImmediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    public abstract ImmediateAwareDispatcher getImmediate();

    @Override
    public String toString() {
        String dispatcherName = dispatcherName();
        return dispatcherName != null ? dispatcherName : getClass().getSimpleName() + '@' + WeatherHelper.identityHashHex(this);
    }
}
