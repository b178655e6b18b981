/*
 * Holds a context, a remaining counter starting at zero, and two empty arrays of length n: values
 * and deferreds.
 */
package app.coroutines.context;

import app.weather2.f1_2;

public final  class ParallelState {
    public final hd.f_2 context;
    public int remaining;
    public final Object[]             values;
    public final f1_2<Object> [] deferreds;

    public ParallelState(final hd.f_2 context, final int n) {
        this.context = context;
        this.values = new Object[n];
        this.deferreds = (f1_2<Object>[])new f1_2[n];
    }


}
