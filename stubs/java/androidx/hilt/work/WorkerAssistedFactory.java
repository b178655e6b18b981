/*
 * Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (the artifact is not in the local
 * repository): creates one kind of worker with its injected dependencies.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}
