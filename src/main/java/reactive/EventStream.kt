package reactive

import rx.Observable
import rx.Scheduler

/** RxJava 1's Observable under the names Glidautils uses. */
object EventStream {
    fun <T> just(value: T): Observable<T> = Observable.just(value)

    fun <T> empty(): Observable<T> = Observable.empty()
}

/** The steps after this one, and the subscriber, run on [scheduler] (RxJava's observeOn). */
fun <T> Observable<T>.scheduleOn(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
