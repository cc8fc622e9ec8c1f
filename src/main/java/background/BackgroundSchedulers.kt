package background

import rx.Scheduler
import rx.schedulers.Schedulers

/** RxJava 1's I/O thread pool, for blocking work off the main thread. */
object BackgroundSchedulers {
    fun background(): Scheduler = Schedulers.io()
}
