package app.util;

import androidx.recyclerview.widget.q;

// Both comparison callbacks are no-ops
public final class ItemDiffCallback<T> extends q.e<T> {
    @Override
    public final void a(Object oldItem, Object newItem) {
    }

    @Override
    public final void b(Object oldItem, Object newItem) {
    }
}
