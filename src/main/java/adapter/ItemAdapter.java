/*
 * Keeps a flat list of the visible rows, and every adapter callback indexes that list by position.
 * expand splices an expandable entry's visible sub items in right after it. Each row is cast to
 * AbstractItem: its layout resource is the view type, onCreateViewHolder inflates that layout and
 * lets a matching entry build the holder, and binding is handed to the entry at the position.
 * Selection is a set of positions, shown as the activated state when a row is bound. With sticky
 * headers on, a StickyHeaderScrollListener made in setStickyHeaders is registered on the
 * RecyclerView when the adapter is attached.
 */
package adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.item.AbstractItem;
import app.ui.item.ExpandableItem;
import app.ui.item.HeaderItem;
import app.ui.sticky.StickyHeaderScrollListener;
import items.DiffItem;
import layoutinfo.ScrollHelper;

/*
 * A sectioned list adapter: the given entries (section headers) with the sub items of the expanded ones after
 * them; each entry is an AbstractItem whose layout is its view type and which makes and binds its own holder.
 * Keeps the selected positions and, with sticky headers on, pins the current section's header in a container.
 */
public class ItemAdapter<T extends DiffItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when the pinned header changes. */
    public interface StickyHeaderChangeListener {
        void onStickyHeaderChange();
    }

    public final String logger = "ItemAdapter";
    /**
     * Callback positions index this list directly. Every entry reaching getItemViewType,
     * onCreateViewHolder or onBindViewHolder must be an AbstractItem, or the cast fails.
     */
    public final List<DiffItem> shownItems = new ArrayList<>();
    /**
     * Holds adapter positions, not items.
     */
    public final Set<Integer> selectedPositions = new HashSet<>();
    public RecyclerView recyclerView;
    public ScrollHelper layoutInfo;
    public boolean bulkExpanding;
    public boolean hasExpandable;
    public boolean headersShown;
    public boolean stickyHeaders;
    public boolean stickyHeadersEnabled;
    public ViewGroup stickyHolderLayout;
    public StickyHeaderScrollListener stickyListener;
    public StickyHeaderChangeListener stickyHeaderChangeListener;

    /**
     * Keeps the given order and drops hidden entries. Sub items appear only after expand.
     */
    public ItemAdapter(List<T> items) {
        for (T item : items) {
            if (!item.isHidden()) {
                shownItems.add(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    public DiffItem getItem(int position) {
        // An out-of-range position gives null instead of an exception, and isSelectable,
        // isClickable and expand then treat it as no entry.
        return position >= 0 && position < shownItems.size() ? shownItems.get(position) : null;
    }

    /** Position of this very entry (entries may be equal to others by id). */
    public int getPositionOf(DiffItem item) {
        for (int i = 0; i < shownItems.size(); i++) {
            // Compares by reference, so an equal but distinct entry does not match.
            if (shownItems.get(i) == item) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries that share a layout share a view type, and therefore share recycled holders.
        return ((AbstractItem<?>) shownItems.get(position)).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first shown entry with the layout builds the holder. If no shown entry has that
        // layout, the method throws.
        for (DiffItem item : shownItems) {
            AbstractItem<?> entry = (AbstractItem<?>) item;
            if (entry.getLayoutRes() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return entry.createViewHolder(view, this);
            }
        }
        throw new IllegalStateException("No item with view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Set on every bind, so a recycled view never keeps the activated state of the row it
        // showed before.
        holder.itemView.setActivated(selectedPositions.contains(position));
        ((AbstractItem<?>) shownItems.get(position)).bindViewHolder(this, holder, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        recyclerView = view;
        // A new ScrollHelper is made on every attach, which also happens when setStickyHeaders
        // reattaches.
        layoutInfo = new ScrollHelper(view);
        if (stickyListener != null) {
            // The listener gets the view before it is registered, so its first scroll callback
            // already has it.
            stickyListener.recyclerView = view;
            view.addOnScrollListener(stickyListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        if (stickyListener != null) {
            // Reverses the attach: unregisters the listener, removes the pinned header and drops
            // the listener's view reference.
            view.removeOnScrollListener(stickyListener);
            stickyListener.removeStickyHeader();
            stickyListener.recyclerView = null;
        }
        recyclerView = null;
    }

    public ScrollHelper getLayoutInfo() {
        return layoutInfo;
    }

    public boolean isSelectable(int position) {
        DiffItem item = getItem(position);
        return item != null && item.isSelectable();
    }

    public boolean isClickable(int position) {
        DiffItem item = getItem(position);
        return item instanceof AbstractItem && ((AbstractItem<?>) item).isEnabled();
    }

    public void select(int position, boolean notify) {
        // add returns false for a position already selected, so no change is notified for it.
        if (selectedPositions.add(position) && notify) {
            notifyItemChanged(position);
        }
    }

    public boolean isHeader(DiffItem item) {
        return item instanceof HeaderItem;
    }

    public boolean isHeaderShown(DiffItem item) {
        return headersShown && item != null && !item.isHidden();
    }

    /** The header of the section that holds the entry at this position. */
    public DiffItem getStickyHeaderOf(int position) {
        // Starts at the position, clamped to the last index, and walks back, so a header is its
        // own section. With rows [H0, a, b, H1, c], position 2 gives H0, and position 10 clamps to
        // 4 and gives H1. With no header at or before the position, the result is null.
        for (int i = Math.min(position, shownItems.size() - 1); i >= 0; i--) {
            if (isHeader(shownItems.get(i))) {
                return shownItems.get(i);
            }
        }
        return null;
    }

    public boolean isExpandable(DiffItem item) {
        return item instanceof ExpandableItem;
    }

    public boolean isExpanded(DiffItem item) {
        return item instanceof ExpandableItem && ((ExpandableItem) item).isExpanded();
    }

    /** Shows the sub items of the expandable entry at this position after it; returns how many it added. */
    public int expand(int position, boolean init, boolean notify) {
        DiffItem item = getItem(position);
        if (!isExpandable(item)) {
            return 0;
        }
        List<? extends DiffItem> subItems = ((ExpandableItem) item).getSubItems();
        // The entry counts as expanded when the next row is its first sub item, and then nothing
        // is added.
        if (subItems == null || (position + 1 < shownItems.size() && shownItems.get(position + 1) == subItems.get(0))) {
            return 0;
        }
        int count = 0;
        // Hidden sub items are skipped, and count is both the insert offset and the result.
        // Expanding at 2 with [s1, hidden, s2] puts s1 at 3 and s2 at 4, then returns 2.
        for (DiffItem subItem : subItems) {
            if (!subItem.isHidden()) {
                shownItems.add(position + 1 + count, subItem);
                count++;
            }
        }
        ((ExpandableItem) item).onExpand();
        // During init or bulk expansion the rows are inserted without any notification.
        if (!init && !bulkExpanding) {
            notifyItemRangeInserted(position + 1, count);
            if (notify) {
                notifyItemChanged(position);
            }
        }
        return count;
    }

    /** Pins the current section's header in stickyHolderLayout while the list scrolls. */
    public void setStickyHeaders(boolean sticky) {
        Log.d(logger, "Set stickyHeaders=" + sticky);
        stickyHeaders = sticky;
        // stickyHolderLayout and stickyHeaderChangeListener are read only here, so they must be
        // set before sticky headers are turned on. When already attached, the attach logic runs
        // again to register the new listener.
        if (sticky && stickyListener == null) {
            stickyListener = new StickyHeaderScrollListener(this, stickyHeaderChangeListener, stickyHolderLayout);
            if (recyclerView != null) {
                onAttachedToRecyclerView(recyclerView);
            }
        } else if (!sticky && stickyListener != null) {
            // Turning off unregisters the listener, removes the pinned header and drops the
            // listener, so turning on again builds a fresh one.
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(stickyListener);
            }
            stickyListener.removeStickyHeader();
            stickyListener = null;
        }
        stickyHeadersEnabled = sticky;
    }
}
