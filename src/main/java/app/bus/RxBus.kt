package app.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/*
 * App-wide event bus: screens post events (locate, notification switched on, ...) and others
 * observe them by type. One subject, under the names its callers use.
 */
object RxBus {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val bus: PublishSubject<Any> = subject

    @JvmField
    val events: PublishSubject<Any> = subject

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = subject.ofType(type)
}
