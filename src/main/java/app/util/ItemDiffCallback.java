/*
 * DiffUtil callback for list adapters. Item identity and contents use the same equals check, so a
 * changed item shows as a removal plus an insertion, not an in-place change.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

// Items and contents compare by equality
public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        // Objects.equals treats two nulls as equal and never calls equals on a null.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
