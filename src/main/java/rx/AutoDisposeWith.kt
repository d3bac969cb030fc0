package rx

import app.rx.dispatch.AutoDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps this subscription until owner is disposed. */
fun Disposable.autoDisposeWith(owner: AutoDisposable) = owner.add(this)
