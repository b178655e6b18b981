/*
 * The application context for code that has none of its own; DisplayInitializer sets it at start.
 */
package app.display

import android.content.Context

object AppContext {

    private lateinit var context: Context

    fun get(): Context = context

    fun set(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
