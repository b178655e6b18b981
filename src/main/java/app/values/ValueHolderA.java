/*
 * Immutable holder for one int value that is fixed when the object is constructed.
 */
package app.values;

public final class ValueHolderA {
    public final int value;

    public ValueHolderA(int value) {
        this.value = value;
    }
}
