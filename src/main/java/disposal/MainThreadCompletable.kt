package disposal

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/** Completes on the main (UI) thread, so the subscriber may touch views (the capture screens' timed hints). */
fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())
