/*
 * Applies a ValueAnimator's current Float to one of two targets picked by kind. Kind 0 sets a
 * ScaleTarget view's X and Y scale to the same value, and any other kind stores it as a
 * SunRiseSetView's progress.
 */
package ui.listeners

import android.animation.ValueAnimator
import android.view.View
import com.evbebex.weather.views.SunRiseSetView

// Animator update listener shared by several views; kind selects which target is updated.
class DispatchingAnimatorListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      when (kind) {
        0 -> {
         // A target that does not match kind throws ClassCastException here or in the else branch.
         val target = target as ScaleTarget
         val view: View = target.view
         val value: Float = animation.getAnimatedValue() as Float
         view.setScaleX(value)
         view.setScaleY(value)
        }
          else -> {
          val target = target as SunRiseSetView
          target.progress = animation.getAnimatedValue() as Float
           // A redraw is posted from here only when the view's own animator is absent or stopped.
           if ((target.animator == null || !target.animator!!.isRunning())) {
              target.postInvalidate()
           }
         }
      }
    }

}
