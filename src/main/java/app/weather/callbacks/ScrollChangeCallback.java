package app.weather.callbacks;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evbebex.weather.databinding.FragmentDailyDetailBinding;

/**
 * Scroll listener of the day detail page (kind 7): fades the date header out as the page scrolls over it.
 */
public final class ScrollChangeCallback implements NestedScrollView.OnScrollChangeListener {
    public final ViewBinding binding;
    public final int kind;

    public ScrollChangeCallback(ViewBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind == 7) {
            FragmentDailyDetailBinding page = (FragmentDailyDetailBinding) binding;
            int height = Math.max(1, page.h.getHeight());
            page.h.setAlpha(1f - Math.min(1f, scrollY / (float) height));
        }
    }
}
