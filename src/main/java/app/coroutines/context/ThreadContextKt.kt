/*
 * Saves and restores per-thread values held by ThreadContextElement context elements. updateThreadContext
 * counts them and calls updateThreadContext on each one, then returns their old values. restoreThreadContext later hands
 * those values back through restoreThreadContext. With no such element it returns the NO_THREAD_ELEMENTS marker, with
 * one it returns that element's own value, and with several it gathers the values in a
 * ParallelState.
 */
@file:JvmName("ThreadContextKt")

package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
val countAll = CountAll
val findFirst = FindFirst
val updateState = UpdateState

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ParallelState) {
        // Restore in the reverse order of the update
        for (index in oldState.deferreds.indices.reversed()) {
            val element = oldState.deferreds[index]!!
            element.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        val element =
            context.fold(null, findFirst) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count. For example, two ThreadContextElement elements fold to 2, while
    // a single one folds to the element itself.
    val newState = oldState ?: context.fold(0, countAll)!!
    return when {
        newState === 0 -> NO_THREAD_ELEMENTS
        // An Int here is always 2 or more, because a lone element is returned in place of 1.
        newState is Int -> context.fold(ParallelState(context, newState), updateState)
        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
