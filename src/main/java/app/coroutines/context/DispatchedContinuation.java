/*
 * Continuation wrapper around delegate. b unwraps the result with MainThreadPoster.unwrapResult
 * and resumes the intercepted delegate through resumeCancellableWith. L resumes the delegate
 * directly with the unwrapped value. getCallerFrame exposes the delegate only when it implements
 * jd.d_2, and u always returns true.
 */
package app.coroutines.context;

import app.support.MainThreadPoster;
import app.utils.ContextUtils;

public class DispatchedContinuation<T> extends yd.a_2<T> implements jd.d_2 {

    public hd.d_2<T> delegate;

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public void b(Object result) {
        ContextUtils.resumeCancellableWith(ContextUtils.intercepted(delegate), MainThreadPoster.unwrapResult(result), null);
    }

    @Override
    public void L(Object result) {
        final hd.d_2<Object> delegate = (hd.d_2<Object>) this.delegate;
        Object state = MainThreadPoster.unwrapResult(result);
        delegate.resumeWith(state);
    }

    @Override
    public final jd.d_2 getCallerFrame() {
        hd.d_2<T> c = delegate;
        return (c instanceof jd.d_2) ? (jd.d_2) c : null;
    }

    protected DispatchedContinuation() {
        super(null, false);
    }
}
