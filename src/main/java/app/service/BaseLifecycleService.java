/*
 * Makes a plain started service usable as a LifecycleOwner, so LiveData and other lifecycle-aware
 * objects can observe with the service as owner. Each service callback tells a
 * ServiceLifecycleDispatcher first and then calls super, and getLifecycle() exposes the lifecycle
 * that dispatcher drives.
 */
package app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

@SuppressLint("Registered")
public class BaseLifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher mDispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public void onCreate() {
        // The dispatcher is told before super runs so that observers see the creation event before
        // any subclass code that follows in its own onCreate.
        mDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        mDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        mDispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service's default onStartCommand calls onStart, which is where the dispatcher learns of
        // the start, so an override should keep this super call.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return mDispatcher.getLifecycle();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        mDispatcher.onServicePreSuperOnBind();
        // No binder is handed out, but the dispatcher still records the bind for the lifecycle.
        return null;
    }
}
