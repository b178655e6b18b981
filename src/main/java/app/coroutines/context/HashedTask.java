/*
 * Abstract task with a process step; toString prints the simple class name, '@' and its hex address.
 */
package app.coroutines.context;

import kotlinx.coroutines.DebugStringsKt;

public abstract class HashedTask {

    public abstract Object process(Object pre);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
