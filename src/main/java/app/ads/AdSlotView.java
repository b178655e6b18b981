/*
 * Abstract FrameLayout base for ad slot views. It keeps a layout resource id that is fixed at
 * construction and a slot model that can be replaced. It finds the slot's native ad holder by
 * looking up the slot model's slotId in the shared NativeAdHolder.cache.
 */
package app.ads;

import ads.AdSlotInfo;
import ads.cache.NativeAdHolder;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdSlotView extends FrameLayout {
    public final int layoutId;
    public AdSlotInfo slotModel;

    public AdSlotView(Context context,
                      int layoutId,
                      AdSlotInfo slotModel) {
        super(context);
        com.bumptech.glide.manager.b_2.n(slotModel, "slotModel");
        this.layoutId = layoutId;
        this.slotModel = slotModel;
    }

    /**
     * Reads slotModel on every call, so replacing the model through either setter makes later
     * calls return the holder cached under the new slot's id.
     */
    public final NativeAdHolder getAdManager() {
        NativeAdHolder.Factory factory = NativeAdHolder.factory;
        String slotId = this.slotModel.slotId;
        com.bumptech.glide.manager.b_2.n(slotId, "slotId");
        NativeAdHolder cachedHolder = NativeAdHolder.cache.get(slotId);
        return cachedHolder;
    }

    public final int getLayoutID() {
        return this.layoutId;
    }

    public final AdSlotInfo getSlotModel() {
        return this.slotModel;
    }

    public final void setSlotModel(AdSlotInfo slotModel) {
        com.bumptech.glide.manager.b_2.n(slotModel, "<set-?>");
        this.slotModel = slotModel;
    }

    public final void setSlodModel(AdSlotInfo adSlotModel) {
        com.bumptech.glide.manager.b_2.n(adSlotModel, "adSlotModel");
        this.slotModel = adSlotModel;
    }
}
