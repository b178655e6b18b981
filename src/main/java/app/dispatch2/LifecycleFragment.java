package app.dispatch2;

import java.util.Objects;

/**
 * Lifecycle callback that passes itself to its {@link j5.e} manager while keys are pending
 * and detaches from the manager in {@link #g()}.
 */
public final class LifecycleFragment extends j5.j1_2 {

    /** Keys waiting to be handled by the manager. */
    public final s.c_2<j5.a_2<?>> pendingCalls = new s.c_2<>(0);

    /** The manager this callback reports to. */
    public final j5.e manager;

    /**
     * Creates the callback and registers it with the given host.
     *
     * @param host    The host the callback is registered with.
     * @param manager The manager that handles pending keys.
     */
    public LifecycleFragment(j5.h_2 host, j5.e manager) {
        super(host);
        h5.e instance = h5.e.d;
        this.manager = manager;
        host.i(this);
    }

    @Override
    public final void d() {
        if (pendingCalls.isEmpty()) {
            return;
        }

        // Pass this callback to the manager while keys are pending.
        manager.a(this);
    }

    @Override
    public final void f() {
        this.b = true;
        if (pendingCalls.isEmpty()) {
            return;
        }

        manager.a(this);
    }

    @Override
    public final void g() {
        this.b = false;

        // If this callback is the manager's current one, clear it.
        j5.e owner = this.manager;
        Objects.requireNonNull(owner);
        synchronized (j5.e.x) {
            if (owner.q == this) {
                owner.q = null;
                owner.r.clear();
            }
        }
    }
}
