/*
 * Immutable value holding a slot id and an id, with equals, hashCode and toString all built from
 * both fields, so two events with the same pair compare equal and hash alike.
 */
package app.ads.events;

import com.bumptech.glide.manager.b_2;

public final class AdClickedEvent {

    public final String slotId;

    public final String id;

    public AdClickedEvent(String slotId, String id) {
        // Each argument is handed to b_2.n together with its parameter name before it is stored.
        b_2.n(slotId, "slotId");
        b_2.n(id, "id");
        this.slotId = slotId;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdClickedEvent)) {
            return false;
        }
        final AdClickedEvent adClickedEvent = (AdClickedEvent) obj;
        if (!b_2.h(this.slotId, adClickedEvent.slotId)) {
            return false;
        }
        if (!b_2.h(this.id, adClickedEvent.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Weights slotId's hash by 31 and adds id's hash; for example a slot hash of 2 and an id
        // hash of 5 give 67, and large values wrap in int arithmetic.
        return this.id.hashCode() + (this.slotId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AdClickedEvent(slotId=");
        builder.append(this.slotId);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
