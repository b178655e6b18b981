/*
 * Named marker object, as kotlinx.coroutines' internal Symbol (Kotlin code outside that library
 * cannot use it): compared by identity, its toString shows the name in angle brackets. The build
 * merged it with other classes; the int picked the merged kind and changes nothing here.
 */
package app.coroutines.context;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
