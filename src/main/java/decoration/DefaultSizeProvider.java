/*
 * Divider size used when the builder sets none: 2 pixels.
 */
package decoration;

public final class DefaultSizeProvider implements DividerItemDecoration.SizeProvider {
    @Override
    public int getSize() {
        return 2;
    }
}
