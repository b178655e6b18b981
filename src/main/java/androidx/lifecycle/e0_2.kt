/*
 * Resolves a ViewModel on first read of value: it calls the factory, store and extras producers,
 * asks a ViewModelProvider built from them for the class and caches the result.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.java
import kotlin.reflect.KClass

class e0_2<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {

    private var cached: VM? = null

    /**
     * True only after value has been read once; before that no producer has run.
     */
    override fun isInitialized(): Boolean = cached != null

    override val value: VM
        get() {
            val cache = cached
            if (cache != null) return cache

            val factory = factoryProducer()
            val store = storeProducer()

            val extras = extrasProducer()

            val viewModel = ViewModelProvider(
                store,
                factory,
                extras
            ).get(viewModelClass.java)

            cached = viewModel
            return viewModel
        }
}
