/*
 * Immutable holder whose single int field is always set to 1 by the constructor.
 */
package app.values;

public final class ValueHolderB {
    public final int value;

    public ValueHolderB() {
        value = 1;
    }
}
