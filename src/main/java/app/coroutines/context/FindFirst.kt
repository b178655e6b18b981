/*
 * Fold step that keeps the first ThreadContextElement in a context and ignores every later one, giving
 * null when there is none.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindFirst : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override operator fun invoke(old: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return old ?: (element as? ThreadContextElement<*>)
    }
}
