package androidx.lifecycle

import f1.a_2
import kotlin.jvm.java
import kotlin.reflect.KClass

class e0_2<VM : d0_2>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> g0_2,
    private val factoryProducer: () -> f0_2.b_2,
    private val extrasProducer: () -> a_2,
) : Lazy<VM> {

    private var cached: VM? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: VM
        get() {
            val cache = cached
            if (cache != null) return cache

            val factory = factoryProducer()
            val store = storeProducer()

            val extras = extrasProducer()

            val viewModel = f0_2(
                store,
                factory,
                extras
            ).a(viewModelClass.java)

            cached = viewModel
            return viewModel
        }
}
