/*
 * Animates the tab indicator between two tabs by moving its left and right edges at different
 * rates, each edge passed to LerpUtils.lerp between the start and end tab bounds with its own
 * eased fraction of the offset.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.LerpUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the leading edge of the indicator ahead of the trailing edge, so it stretches while sliding.
 */
public final class TabIndicatorStretchInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, Drawable indicator) {
        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // Moving right, the right edge gets the faster sine curve and the left edge the slower 1 −
        // cos curve; moving left swaps them.
        if (startRect.left < endRect.left) {
            // At offset 0.5, 1 − cos(π/4) ≈ 0.29 and sin(π/4) ≈ 0.71; both curves are 0 at offset
            // 0 and 1 at offset 1.
            leftFraction = (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
            rightFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
        } else {
            leftFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
            rightFraction = (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
        }
        indicator.setBounds(
            LerpUtils.lerp((int) startRect.left, (int) endRect.left, leftFraction),
            indicator.getBounds().top,
            LerpUtils.lerp((int) startRect.right, (int) endRect.right, rightFraction),
            indicator.getBounds().bottom);
    }
}
