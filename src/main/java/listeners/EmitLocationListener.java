/*
 * Finishes the location stream when the fused client's request succeeds. It shares the
 * observable's disposed flag with the failure listener, so only the first callback reaches the
 * observer.
 */
package listeners;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import app.location2.FusedLocationObservable;
import io.reactivex.Observer;

/* Takes the fused client's current location: emits it, if any, and ends the observable. */
public final class EmitLocationListener implements OnSuccessListener<Location> {
    public final FusedLocationObservable observable;
    public final Observer<? super Location> observer;

    public EmitLocationListener(FusedLocationObservable observable, Observer<? super Location> observer) {
        this.observable = observable;
        this.observer = observer;
    }

    @Override
    public final void onSuccess(Location location) {
        if (observable.disposed || observer == null) {
            return;
        }
        // The flag is marked before emitting, so a callback raised during onNext cannot end the
        // stream a second time.
        observable.disposed = true;
        // A success can carry a null location. The observer then gets only onComplete, the same as
        // on failure.
        if (location != null) {
            observer.onNext(location);
        }
        observer.onComplete();
    }
}
