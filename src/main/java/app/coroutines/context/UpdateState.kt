/*
 * Fold step that calls updateThreadContext with the context on each ThreadContextElement and stores the result and the
 * element in the next free slot of the ParallelState.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object UpdateState : Function2<ParallelState, CoroutineContext.Element, ParallelState> {
    override fun invoke(state: ParallelState, element: CoroutineContext.Element): ParallelState {
        if (element is ThreadContextElement<*>) {
            val newState = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.values[state.remaining] = newState
            // remaining is advanced only after both arrays are written, so values and deferreds
            // stay index-aligned for the reversed restore.
            state.deferreds[state.remaining++] = element
        }
        return state
    }
}
