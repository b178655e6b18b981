/*
 * Fold step that keeps the first f1_2 element in a context and ignores every later one, giving
 * null when there is none.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import app.weather2.f1_2

object FindFirst : Function2<f1_2<*>?, CoroutineContext.Element, f1_2<*>?> {
    override operator fun invoke(old: f1_2<*>?, element: CoroutineContext.Element): f1_2<*>? {
        return old ?: (element as? f1_2<*>)
    }
}
