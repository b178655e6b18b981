/*
 * Fold step that calls q with the context on each f1_2 element and stores the result and the
 * element in the next free slot of the ParallelState.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import app.weather2.f1_2

object UpdateState : Function2<ParallelState, CoroutineContext.Element, ParallelState> {
    override fun invoke(state: ParallelState, element: CoroutineContext.Element): ParallelState {
        if (element is f1_2<*>) {
            val newState = (element as f1_2<Any?>).q(state.context)
            state.values[state.remaining] = newState
            // remaining is advanced only after both arrays are written, so values and deferreds
            // stay index-aligned for the reversed restore.
            state.deferreds[state.remaining++] = element
        }
        return state
    }
}
