package app.drawer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the default [ViewModelProvider.Factory]: the owner's own default factory when the
 * owner is a [HasDefaultViewModelProviderFactory] and has one, else the default factory of
 * [fragment].
 */
class DefaultFactoryProducer(
    private val fragment: Fragment,
    private val producer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = producer.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
