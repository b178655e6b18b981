/*
 * Smooth scroller for a RecyclerView that brings a target item to the start edge at a fixed
 * per-pixel speed derived from screen density, with direction worked out from the first visible
 * item.
 */
package scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import layoutinfo.ScrollHelper;

public final class EdgeSmoothScroller extends LinearSmoothScroller {
   @Override
   public final int getVerticalSnapPreference() {
      // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target's top with the list's
      // top.
      return -1;
   }

   @Override
   public final PointF computeScrollVectorForPosition(int targetPosition) {
      int direction = -1;
      // Targets before the first visible item scroll backwards (-1) and all others forwards (1),
      // which is enough for the scroller to keep moving until the target is laid out.
      if (targetPosition >= this.scrollHelper.findFirstVisibleItemPosition()) {
         direction = 1;
      }
      // Orientation 0 puts the direction on the x axis and any other value on y; the same PointF
      // is reused and returned on each call.
      if (this.scrollHelper.getOrientation() == 0) {
         this.vector.set(direction, 0.0F);
         return this.vector;
      }
      this.vector.set(0.0F, direction);
      return this.vector;
   }

   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Milliseconds per pixel scaled by density: at 480 dpi each pixel takes about 0.21 ms, so
      // 1000 px takes roughly 208 ms.
      return 100.0F / displayMetrics.densityDpi;
   }
   public PointF vector = new PointF(0.0F, 0.0F);
   public ScrollHelper scrollHelper;
   public EdgeSmoothScroller(Context context, RecyclerView.LayoutManager layoutManager) {
      super(context);
      this.scrollHelper = new ScrollHelper(layoutManager);
   }
}
