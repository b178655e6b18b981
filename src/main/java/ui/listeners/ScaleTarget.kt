package ui.listeners

import android.view.View

/* What DispatchingAnimatorListener kind 0 scales: the view an animation grows or shrinks. */
interface ScaleTarget {
    val view: View
}
