/*
 * Resolves the dispatcher exposed as mainDispatcher, once, while the class initializes. It sets
 * the fast service-loader property, gets a list of MainDispatcherFactory objects and keeps the one
 * with the highest load priority. That factory then builds the dispatcher and receives the whole
 * list. If no dispatcher results, the static initializer throws, so the class fails to initialize
 * and the field is never read as null.
 */
package app.coroutines.context;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        MainCoroutineDispatcher dispatcher;
        try {
            List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator iterator = factories.iterator();
            dispatcher = null;
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    // Pick the factory with the highest load priority
                    int maxPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object next = iterator.next();
                        int priority = ((MainDispatcherFactory) next).getLoadPriority();
                        // The comparison is strict, so a tie keeps the earliest factory:
                        // priorities 0, 2, 2 select the second entry.
                        if (maxPriority < priority) {
                            best = next;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            if (factory != null) {
                try {
                    dispatcher = factory.createDispatcher(factories);
                } catch (Throwable t) {
                    // A throwing createDispatcher triggers hintOnError, then fails initialization
                    // with the original exception as the cause.
                    factory.hintOnError();
                    throw new IllegalStateException("Failed to create the Main dispatcher", t);
                }
            }
            // Also reached for an empty factory list, because best stays null.
            if (dispatcher == null) {
                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            }
        } catch (Throwable t) {
            throw t;
        }
        mainDispatcher = dispatcher;
    }
}
