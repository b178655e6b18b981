/*
 * Named marker object, as kotlinx.coroutines' internal Symbol: compared by identity, its toString
 * shows the name in angle brackets. The build merged it with other classes; the int picked the
 * merged kind and changes nothing here.
 */
package s1;

public final class q {
    public final String symbol;

    public q(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
