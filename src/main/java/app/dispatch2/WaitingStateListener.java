/*
 * Moves a boolean state callback onto the manager's handler thread.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards state changes to the manager's handler as message 1.
 */
public final class WaitingStateListener implements j5.b_2.a_2 {
    public final j5.e manager;

    public WaitingStateListener(j5.e manager) {
        this.manager = manager;
    }

    @Override
    public final void a(boolean connected) {
        Handler handler = this.manager.t;
        // The flag travels boxed in msg.obj, so the handler must read it from there.
        Message m = handler.obtainMessage(1, Boolean.valueOf(connected));
        handler.sendMessage(m);
    }
}
