/*
 * Ends the location stream when the fused client's request fails. It checks and sets the
 * observable's disposed flag, which the success listener also uses, so whichever callback runs
 * first ends the stream and the other does nothing.
 */
package dialogs;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;

import app.location2.FusedLocationObservable;
import io.reactivex.Observer;

/* The fused client could not locate: ends the observable without a location. */
public final class DialogCancelListener implements OnFailureListener {
    public final FusedLocationObservable observable;
    public final Observer<? super Location> observer;

    public DialogCancelListener(FusedLocationObservable observable, Observer<? super Location> observer) {
        this.observable = observable;
        this.observer = observer;
    }

    @Override
    public final void onFailure(Exception e) {
        // A stream that has already ended, or one with no observer, gets nothing. The exception is
        // dropped and never reaches onError.
        if (observable.disposed || observer == null) {
            return;
        }
        // The flag is set before onComplete, so a later callback sees the stream as ended.
        observable.disposed = true;
        observer.onComplete();
    }
}
