package base.app.domain.execution

import app.dispatch5.OneArgUseCase
import app.dispatch5.ProgressType
import io.reactivex.rxjava3.disposables.Disposable

/** Dispatches the use case with [arg], showing progress at [timing]. */
fun <T> OneArgUseCase<T, *>.execute(arg: T, timing: ProgressType): Disposable = executeWithProgress(arg, timing)
