/*
 * Boolean test bound to one NativeView, where kind chooses the rule applied in b(Object). Kind 0
 * accepts an AdLoadedEvent when the view has no showCondition or its a() result is true. Any other
 * kind accepts an AdClickedEvent by checking the event's slotId against the view's.
 */
package app.ads;

import app.ads.events.AdClickedEvent;
import app.ads.events.AdLoadedEvent;
import com.evbebex.ad.view.NativeView;

import kc.o_2;
import od.a_2;

public final class NativeViewFilter implements o_2 {
    public final int kind;
    public final NativeView nativeView;

    @Override
    public final boolean b(Object o) {
        switch (kind) {
            case 0: {
                NativeView view = this.nativeView;
                AdLoadedEvent event = (AdLoadedEvent) o;
                com.bumptech.glide.manager.b_2.n(view, "this$0");
                com.bumptech.glide.manager.b_2.n(event, "it");
                // A null showCondition means no restriction, so every loaded event passes.
                a_2<Boolean> condition = view.showCondition;
                return condition == null || condition.a().booleanValue();
            }
            default: {
                NativeView view = this.nativeView;
                AdClickedEvent event = (AdClickedEvent) o;
                com.bumptech.glide.manager.b_2.n(view, "this$0");
                com.bumptech.glide.manager.b_2.n(event, "it");
                String eventSlotId = event.slotId;
                String slotId = view.slotId;
                // Nothing catches here, so an unset slotId ends the test with the
                // NullPointerException from throw null.
                if (slotId == null) {
                    com.bumptech.glide.manager.b_2.w("slotId");
                    throw null;
                }
                return com.bumptech.glide.manager.b_2.h(eventSlotId, slotId);
            }
        }
    }

    public NativeViewFilter(NativeView view, int kind) {
        this.kind = kind;
        this.nativeView = view;
    }
}
