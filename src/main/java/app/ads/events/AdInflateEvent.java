/*
 * Value object for an inflation event: a slot id, an ad id and an isFirst flag, all final, with
 * equality, hashing and a text form derived from all three fields.
 */
package app.ads.events;

import androidx.activity.result.a_2;
import com.bumptech.glide.manager.b_2;

public final class AdInflateEvent {
    public final String slotId;
    public final String adId;
    public final boolean isFirst;

    public AdInflateEvent(String slotId, String adId, boolean isFirst) {
        this.slotId = slotId;
        this.adId = adId;
        this.isFirst = isFirst;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdInflateEvent)) {
            return false;
        }
        final AdInflateEvent adInflateEvent = (AdInflateEvent) obj;
        if (!b_2.h(this.slotId, adInflateEvent.slotId)) {
            return false;
        }
        if (!b_2.h(this.adId, adInflateEvent.adId)) {
            return false;
        }
        // The boolean is compared directly, while the two string fields above go through b_2.h.
        if (this.isFirst != adInflateEvent.isFirst) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines slotId's hash, scaled by 31, with adId through a_2.g before the flag is folded
        // in.
        int hash = a_2.g(this.adId, this.slotId.hashCode() * 31, 31);
        boolean first = this.isFirst;
        // The flag adds 1 when true and 0 when false, so two events that differ only in isFirst
        // hash exactly one apart.
        int i = 0;
        if (first) {
            i = 1;
        }
        return hash + i;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AdInflateEvent(slotId=");
        builder.append(this.slotId);
        builder.append(", adId=");
        builder.append(this.adId);
        builder.append(", isFirst=");
        builder.append(this.isFirst);
        builder.append(')');
        return builder.toString();
    }
}
