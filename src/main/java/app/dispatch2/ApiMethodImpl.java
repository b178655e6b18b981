package app.dispatch2;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Runs a remote call and reports its failures to {@link #taskSource}.
 */
public abstract class ApiMethodImpl<T> extends j5.j0_2 {
    public final e6.j_2<T> taskSource;

    public ApiMethodImpl(int killDistRelevantWhenHidden, e6.j_2<T> taskSource) {
        super(killDistRelevantWhenHidden);
        this.taskSource = taskSource;
    }

    /**
     * Subclasses implement the actual RPC invocation on the bound remote service.
     */
    public abstract void doExecute(j5.c0_2<?> client) throws RemoteException;

    @Override
    public final void c(j5.c0_2<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException deadObjectException) {
            // Report the lost connection as a failure status, then rethrow.
            a(j5.e1_2.e(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            a(j5.e1_2.e(remoteException));
        } catch (RuntimeException runtimeException) {
            // Surface runtime exceptions to the completion task.
            taskSource.c(runtimeException);
        }
    }

    @Override
    public final void a(Status status) {
        taskSource.c(new ApiException(status));
    }

    @Override
    public final void b(Exception exception) {
        taskSource.c(exception);
    }
}
