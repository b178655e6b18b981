/*
 * Value object announcing a loaded ad for a slot, holding a slot id, an ad id and an isHigh flag,
 * with equality, hash and string form derived from all three.
 */
package app.ads.events;

import androidx.activity.result.a_2;
import com.bumptech.glide.manager.b_2;

public final class AdLoadedEvent {

    public final String slotId;

    public final String adId;

    public final boolean isHigh;

    public AdLoadedEvent(String slotId, String adId) {
        // Both ids are passed with their names to b_2.n before assignment.
        b_2.n(slotId, "slotId");
        b_2.n(adId, "adId");
        this.slotId = slotId;
        this.adId = adId;
        // The only constructor fixes isHigh to false and the field is final, so every instance
        // reports false.
        this.isHigh = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadedEvent)) {
            return false;
        }
        final AdLoadedEvent adLoadedEvent = (AdLoadedEvent) obj;
        if (!b_2.h(this.slotId, adLoadedEvent.slotId)) {
            return false;
        }
        if (!b_2.h(this.adId, adLoadedEvent.adId)) {
            return false;
        }
        if (this.isHigh != adLoadedEvent.isHigh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = a_2.g(this.adId, this.slotId.hashCode() * 31, 31);
        // Because isHigh is false on every instance, the added term is 0 and the hash equals the
        // a_2.g result.
        final boolean high = this.isHigh;
        int i = 0;
        if (high) {
            i = 1;
        }
        return hash + i;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AdLoadedEvent(slotId=");
        builder.append(this.slotId);
        builder.append(", adId=");
        builder.append(this.adId);
        builder.append(", isHigh=");
        builder.append(this.isHigh);
        builder.append(')');
        return builder.toString();
    }
}
