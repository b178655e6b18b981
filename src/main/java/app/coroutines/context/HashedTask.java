/*
 * Abstract task with a process step; toString prints the simple class name, '@' and z.f(this).
 */
package app.coroutines.context;

import app.weather2.z;

public abstract class HashedTask {

    public abstract Object process(Object pre);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + z.f(this);
    }
}
