package net.dorviria.domain.usecase

import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.disposables.Disposable

/** Dispatches the use case, which takes no argument. */
fun SingleUseCase<*>.run(): Disposable = execute()
