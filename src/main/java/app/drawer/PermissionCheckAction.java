/*
 * No-argument callback that checks a permission through ContextUtils. If it is granted, it
 * finishes consent and posts bus events 4 and then 3; otherwise it asks the ConsentFragment to
 * request the permission.
 */
package app.drawer;

import app.bus.RxBus;
import events.BusEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import utils.ContextUtils;

public final class PermissionCheckAction extends Lambda implements Function0 {
    public final ConsentFragment owner;

    public PermissionCheckAction(ConsentFragment consentFragment) {
        super(0);
        this.owner = consentFragment;
    }

    @Override
    public final Object invoke() {
        // Uses getContext, not requireContext, so a detached fragment hands null to hasPermission.
        boolean granted = ContextUtils.hasPermission(this.owner.getContext());
        ConsentFragment consentFragment = this.owner;
        if (granted) {
            // Consent is finished before either event is posted, and event 4 goes out before event
            // 3.
            consentFragment.finishConsent();
            RxBus.INSTANCE.post(new BusEvent(4));
            RxBus.INSTANCE.post(new BusEvent(3));
        } else {
            consentFragment.requestPermission();
        }
        return Unit.INSTANCE;
    }
}
