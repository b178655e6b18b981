/*
 * Rx consumer: the consent screen's 3 s wait after locating started is over, so it hands over to the
 * main screen.
 */
package callbacks;

import app.drawer.ConsentFragment;
import io.reactivex.functions.Consumer;

public final class ConsumerDispatcher implements Consumer<Object> {
    public final Object target;

    public ConsumerDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((ConsentFragment) target).proceed(false);
    }
}
