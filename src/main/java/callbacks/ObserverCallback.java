/*
 * Feeds an Rx observer at most one location from the fused client's last-known-location task. It
 * does so only while the owning FusedLocationObservable is not yet disposed.
 */
package callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import app.location2.FusedLocationObservable;
import io.reactivex.Observer;

/* Takes the fused client's last known location: one fresh enough ends the observable with it. */
public final class ObserverCallback implements OnSuccessListener<Location> {
    public final FusedLocationObservable observable;
    public final Observer<? super Location> observer;

    public ObserverCallback(FusedLocationObservable observable, Observer<? super Location> observer) {
        this.observable = observable;
        this.observer = observer;
    }

    @Override
    public final void onSuccess(Location location) {
        // Stale check: a fix older than the observable's timeout is dropped, e.g. a fix 10 min old
        // with a 5 min timeout. A null location, a null observer or a finished observable returns
        // without emitting.
        if (observable.disposed || observer == null || location == null
                || System.currentTimeMillis() - location.getTime() > observable.timeoutMillis) {
            return;
        }
        // Set before emitting, so a later call for the same observable sees it finished and
        // returns early.
        observable.disposed = true;
        observer.onNext(location);
        observer.onComplete();
    }
}
