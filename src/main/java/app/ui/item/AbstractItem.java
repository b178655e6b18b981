package app.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ItemAdapter;
import items.DiffItem;

/*
 * Base of an ItemAdapter entry: its layout (also its view type), how it makes and binds its view holder, and its
 * enabled / hidden / selectable flags.
 */
public abstract class AbstractItem<VH extends RecyclerView.ViewHolder> implements DiffItem {
    public boolean enabled = true;
    public boolean hidden = false;
    public boolean selectable = true;

    public abstract int getLayoutRes();

    public abstract RecyclerView.ViewHolder createViewHolder(View view, ItemAdapter adapter);

    public abstract void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, List payloads);

    /** Whether the newer copy of this entry shows something else. */
    public boolean hasContentChanged(DiffItem newItem) {
        return !equals(newItem);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }
}
