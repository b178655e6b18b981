package app.ui.item;

import java.util.List;

import items.DiffItem;

/*
 * An ItemAdapter entry that holds sub items, shown after it while it is expanded.
 */
public interface ExpandableItem extends DiffItem {

    List<? extends DiffItem> getSubItems();

    /** Sections start open. */
    default boolean isExpanded() {
        return true;
    }

    void onExpand();

    void onCollapse();
}
