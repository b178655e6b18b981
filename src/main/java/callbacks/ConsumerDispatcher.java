/*
 * Rx consumer: the consent screen's 3 s wait after locating started is over, so it hands over to the
 * main screen.
 */
package callbacks;

import app.drawer.ConsentFragment;
import io.reactivex.functions.Consumer;

public final class ConsumerDispatcher implements Consumer<Object> {
    public final ConsentFragment fragment;

    public ConsumerDispatcher(ConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        fragment.proceed(false);
    }
}
