/*
 * Base list item identified by a string id with an optional title; equality and hash code depend
 * on the id alone, and the title is ignored.
 */
package app.hourlyforecast;

import app.ui.holder.SelectableHolder;
import app.ui.item.AbstractItem;

public abstract class AbstractHeaderItem<VH extends SelectableHolder> extends AbstractItem<VH> {
    /**
     * id is public and mutable; changing it while the item sits in a hash-based collection strands
     * the item, since hashCode follows id.
     */
    public String id;
    public String title;
    
    public AbstractHeaderItem(String id){
        com.bumptech.glide.manager.b_2.n(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AbstractHeaderItem<?> && com.bumptech.glide.manager.b_2.h(id, ((AbstractHeaderItem<?>) other).id);
    }
    @Override
    public final int hashCode() {
        return id.hashCode();
    }
    @Override
    public String toString() {
        return "id="+id+", title="+title;
    }
}
