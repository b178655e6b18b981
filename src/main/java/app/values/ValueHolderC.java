/*
 * Holds one final int field that the no-argument constructor always sets to 1.
 */
package app.values;

public final class ValueHolderC {
    public final int value;

    public ValueHolderC() {
        value = 1;
    }
}
