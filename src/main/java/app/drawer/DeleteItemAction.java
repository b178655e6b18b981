/*
 * No-argument callback that, when invoked, deletes its text through the owning MainFragment's home
 * view model. It returns Unit to satisfy Kotlin's Function0.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemAction extends Lambda implements Function0 {
    public final MainFragment owner;
    public final String text;

    public DeleteItemAction(MainFragment mainFragment, String str) {
        super(0);
        this.owner = mainFragment;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.owner;
        mainFragment.getHomeViewModel().deleteItem(this.text);
        return Unit.INSTANCE;
    }
}
