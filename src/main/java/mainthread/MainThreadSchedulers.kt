package mainthread

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

/** RxAndroid's main-thread scheduler. */
object MainThreadSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
