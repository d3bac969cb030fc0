package net.dorviria.domain.extensions

import app.dispatch5.OneArgUseCase
import app.dispatch5.ProgressType
import io.reactivex.rxjava3.disposables.Disposable

/** Runs the use case with [arg], its progress shown as [timing] says ([OneArgUseCase.executeWithProgress]). */
fun <T> OneArgUseCase<T, *>.execute(arg: T, timing: ProgressType): Disposable = executeWithProgress(arg, timing)
