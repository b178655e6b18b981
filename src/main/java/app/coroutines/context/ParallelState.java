/*
 * Holds a context, a remaining counter starting at zero, and two empty arrays of length n: values
 * and deferreds.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final  class ParallelState {
    public final CoroutineContext context;
    public int remaining;
    public final Object[]             values;
    public final ThreadContextElement<Object> [] deferreds;

    public ParallelState(final CoroutineContext context, final int n) {
        this.context = context;
        this.values = new Object[n];
        this.deferreds = (ThreadContextElement<Object>[])new ThreadContextElement[n];
    }


}
