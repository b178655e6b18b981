/*
 * Stream transformers of the home page: a weather request runs on the io thread and delivers on the main thread.
 */
package app.rx

import io.reactivex.ObservableTransformer

object RxTransformers {
    @JvmStatic
    fun <T> resourceTransformer(): ObservableTransformer<T, T> = androidx.activity.result.a_2.a()
}
