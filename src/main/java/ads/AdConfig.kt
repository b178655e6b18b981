/*
 * Premium / ad-free state as the screens ask for it, read from the purchase state in
 * billing.BillingStatus (unpaid unless a purchase went through).
 */
package ads

import androidx.lifecycle.LiveData
import billing.BillingStatus

object AdConfig {
    @JvmStatic
    fun isPremium(): Boolean = BillingStatus.isPurchased()

    @JvmStatic
    fun isPurchased(): Boolean = isPremium()

    @JvmStatic
    fun isAdFree(): Boolean = isPremium()

    @JvmStatic
    fun isRemoveAds(): Boolean = isPremium()

    @JvmStatic
    fun isEnabled(): Boolean = isPremium()

    @JvmStatic
    fun isAdEnabled(): Boolean = isPremium()

    @JvmStatic
    fun getAdLiveData(): LiveData<Boolean> = BillingStatus.liveData()

    @JvmStatic
    fun getStatusLive(): LiveData<Boolean> = BillingStatus.liveData()

    @JvmStatic
    fun adState(): LiveData<Boolean> = BillingStatus.liveData()

    @JvmStatic
    fun adFreeState(): LiveData<Boolean> = BillingStatus.liveData()

    @JvmStatic
    fun premiumLiveData(): LiveData<Boolean> = BillingStatus.liveData()
}
