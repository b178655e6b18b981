/*
 * Rx consumer standing for a lambda picked by kind. Kind 13: the consent screen's 3 s wait after
 * locating started is over, so it hands over to the main screen.
 */
package callbacks;

import app.drawer.ConsentFragment;
import io.reactivex.functions.Consumer;

public final class ConsumerDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((ConsentFragment) target).proceed(false);
    }
}
