/*
 * Tab indicator animation that snaps the indicator's horizontal bounds to the start tab while
 * offset is below 0.5 and to the end tab from 0.5 on, taking alpha from LerpUtils.lerpInRange with
 * 1.0 and 0.0 as endpoints in each half.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.LerpUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * 渐变插值器
 */
public final class TabIndicatorAlphaInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, Drawable indicator) {
        RectF rect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? view : view2);
        float alpha;
        if (offset < 0.5f) {
            alpha = LerpUtils.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, offset);
        } else {
            alpha = LerpUtils.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        }
        indicator.setBounds((int) rect.left, indicator.getBounds().top, (int) rect.right, indicator.getBounds().bottom);
        // Alpha in the 0 to 1 range is scaled to the drawable's 0 to 255 range and truncated, so
        // 0.5 becomes 127.
        indicator.setAlpha((int) (alpha * 255));
    }
}
