/*
 * Immutable wrapper around a g_2 node whose toString renders as Removed[node].
 */
package app.coroutines.context;

public final class RemovedNode {
    public final g_2 node;

    public RemovedNode(final g_2 node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return androidx.activity.result.a_2.o("Removed[").append(node).append(']').toString();
    }
}
