/*
 * Boolean test bound to one NativeView. Kind 0 passes a Long to NativeView.isRefreshDue. Any other
 * kind checks an AdLoadedEvent's slotId against the view's slotId, the same check the filter
 * applies to click events.
 */
package app.ads;

import app.ads.events.AdLoadedEvent;
import com.evbebex.ad.view.NativeView;

import kc.o_2;

public final class NativeViewPredicate implements o_2 {
    public final int kind;
    public final NativeView nativeView;

    @Override
    public final boolean b(Object o) {
        switch (this.kind) {
            case 0:
                // The argument must be a Long or null here; any other type fails the cast with
                // ClassCastException.
                return NativeView.isRefreshDue(this.nativeView, (Long) o);
            default: {
                NativeView view = this.nativeView;
                AdLoadedEvent event = (AdLoadedEvent) o;
                com.bumptech.glide.manager.b_2.n(view, "this$0");
                com.bumptech.glide.manager.b_2.n(event, "it");
                String eventSlotId = event.slotId;
                String slotId = view.slotId;
                if (slotId == null) {
                    com.bumptech.glide.manager.b_2.w("slotId");
                    throw null;
                }
                return com.bumptech.glide.manager.b_2.h(eventSlotId, slotId);
            }
        }
    }

    public NativeViewPredicate(NativeView view, int kind) {
        this.kind = kind;
        this.nativeView = view;
    }
}
