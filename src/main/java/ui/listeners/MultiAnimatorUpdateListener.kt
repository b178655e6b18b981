/*
 * Applies a ValueAnimator's current value to one of three targets picked by kind. Kind 0 sets an
 * AlphaTarget view's alpha, kind 1 slides the RadarFragment menu panel horizontally, and any other
 * kind sets a SunRiseSetView's currentValue and requests a redraw.
 */
package ui.listeners

import android.animation.ValueAnimator
import android.view.View
import com.evbebex.weather.views.SunRiseSetView
import radar.RadarFragment

// Animator update listener shared by several screens; kind selects which target is updated.
class MultiAnimatorUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      when (kind) {
        0 -> {
         val target = target as AlphaTarget
         val view: View = target.view
         val value: Float = animation.getAnimatedValue() as Float
         view.setAlpha(value)
        }
        1 -> {
         val target = target as RadarFragment
         try {
            // Errors from the binding or panel are ignored, and an OutOfMemoryError only triggers
            // System.gc.
            target.binding.menuPanel.setTranslationX(animation.getAnimatedValue() as Float)
         } catch (e: Exception) {
         } catch (e: OutOfMemoryError) {
            System.gc()
         }

        }
          else -> {
          val target = target as SunRiseSetView
          // This branch needs an Int-valued animator; a Float value throws ClassCastException.
          target.currentValue = animation.getAnimatedValue() as Int
          target.postInvalidate()
         }
      }
    }

}
