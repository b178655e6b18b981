package ui.listeners

import android.view.View

/* What the shared listeners' kind 0 acts on: a view whose alpha an animator drives, and a click action. */
interface AlphaTarget {
    val view: View

    fun click()
}
