/*
 * Immutable wrapper around a LockFreeLinkedListNode whose toString renders as Removed[node].
 */
package app.coroutines.context;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    public final LockFreeLinkedListNode node;

    public RemovedNode(final LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Removed[").append(node).append(']').toString();
    }
}
