/*
 * Purchase state of the app: whether premium (ad-free) was bought, as LiveData. No billing
 * library is part of the app, so nothing is ever bought: the state stays unpaid.
 */
package billing;

import androidx.lifecycle.MutableLiveData;

public final class BillingStatus {
    private static final MutableLiveData<Boolean> purchased = new MutableLiveData<>(Boolean.FALSE);

    private BillingStatus() {
    }

    public static MutableLiveData<Boolean> liveData() {
        return purchased;
    }

    public static boolean isPurchased() {
        return Boolean.TRUE.equals(purchased.getValue());
    }
}
