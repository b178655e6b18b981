/*
 * Casts the owner function's result, which throws ClassCastException for non-owners.
 */
package app.location

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val owner: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = owner() as ViewModelStoreOwner
}
