/*
 * Throttles repeated clicks before running an action. The last clicked view's hash code and the
 * last accepted click time are static fields on ContextUtils, so all instances share them. A click
 * on a different view always runs. A click on the same view runs only after more than delayMillis
 * since the last accepted click. Exceptions from the action are logged.
 */
package app.util;

import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function0;
import utils.ContextUtils;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final long delayMillis;
    public final Function0 action;

    public DebouncedClickListener(View view, Function0 function0, long delayMillis) {
        this.view = view;
        this.action = function0;
        this.delayMillis = delayMillis;
    }

    /**
     * Throttling keys on the view stored at construction, not on the View passed in.
     */
    public final void onClick(View view) {
        View view2 = this.view;
        Function0 function0 = this.action;
        long delayMillis = this.delayMillis;
        com.bumptech.glide.manager.b_2.n(view2, "$this_clickDelay");
        com.bumptech.glide.manager.b_2.n(function0, "$clickAction");
        try {
            // A click on another view runs at once; repeated clicks on the same view are throttled
            if (view2.hashCode() != ContextUtils.lastClickedViewHash) {
                ContextUtils.lastClickedViewHash = view2.hashCode();
                ContextUtils.lastClickTime = System.currentTimeMillis();
                function0.invoke();
            } else if (System.currentTimeMillis() - ContextUtils.lastClickTime > delayMillis) {
                ContextUtils.lastClickTime = System.currentTimeMillis();
                function0.invoke();
            }
        } catch (Exception e) {
            // Logging here keeps exceptions thrown by the action from leaving the click handler.
            Log.e("DebouncedClickListener", "Click action failed", e);
        } catch (OutOfMemoryError unused2) {
            // On OutOfMemoryError the click is dropped after a request for garbage collection.
            System.gc();
        }
    }
}
