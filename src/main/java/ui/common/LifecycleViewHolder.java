/*
 * View holder that is its own LifecycleOwner. It turns start, resume, pause, stop and destroy
 * calls into registry events through one LifecycleDispatcher, so observers bound to the holder
 * follow its on-screen life.
 */
package ui.common;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.b_2;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);
    /**
     * True between start and stop; destroy does not change it.
     */
    public boolean started;

    public final Lifecycle.State currentState() {
        Lifecycle.State state = dispatcher.registry.getCurrentState();
        b_2.m(state, "lifecycle.currentState");
        return state;
    }

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return dispatcher.registry;
    }

    public void start() {
        dispatcher.dispatch(Lifecycle.Event.ON_START);
        started = true;
    }

    public void destroy() {
        LifecycleDispatcher lifecycle = dispatcher;
        // Sends ON_STOP and then ON_DESTROY without a pause first.
        lifecycle.dispatch(Lifecycle.Event.ON_STOP);
        lifecycle.dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public void stop() {
        started = false;
        // ON_PAUSE goes out before ON_STOP, so a resumed holder steps down through each state in
        // order.
        pause();
        dispatcher.dispatch(Lifecycle.Event.ON_STOP);
    }

    public void pause() {
        dispatcher.dispatch(Lifecycle.Event.ON_PAUSE);
    }

    public void resume() {
        dispatcher.dispatch(Lifecycle.Event.ON_RESUME);
    }

}
