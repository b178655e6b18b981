/*
 * Fold step that counts ThreadContextElement elements. Starting from 0, the first one replaces the count with
 * itself and each later one gives 2, 3 and so on.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object CountAll : Function2<Any?, CoroutineContext.Element, Any?> {
    override operator fun invoke(old: Any?, element: CoroutineContext.Element): Any? {
        // When old is the element rather than an Int, the count restarts at 1 and becomes 2.
        return if (element is ThreadContextElement<*>)
            (old as? Int ?: 1).let { if (it == 0) element else it + 1 }
        else
            old
    }
}
