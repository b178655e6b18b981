/*
 * Named marker object, as kotlinx.coroutines' internal Symbol (Kotlin code outside that library
 * cannot use it): compared by identity, its toString shows the name in angle brackets.
 */
package app.coroutines.context;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
