package app.ui.item;

import items.DiffItem;

/*
 * Marks an ItemAdapter entry as a section header: its sub items follow it and it can stick to the list's top.
 */
public interface HeaderItem extends DiffItem {
}
