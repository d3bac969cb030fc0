package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The list loaded off the main thread, handed back on the main thread: its callers (the label
 * lists in labeldata) keep the loaded rows as UI-thread state and report each load to a
 * RecyclerView adapter.
 */
fun <T : Any> Observable<T>.wrap(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
