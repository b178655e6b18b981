/*
 * Start-up hook of the display helpers, called by the Application: keeps its context in AppContext.
 */
package app.display

import android.content.Context

object DisplayInitializer {

    fun init(context: Context) {
        AppContext.set(context)
    }
}
