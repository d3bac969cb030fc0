package s3

import app.dispatch5.ReactiveObservableUseCase
import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable
import reactive.isFinished
import reactive.observeEvents

/** EXECUTING when a run of this use case starts, FINISHED when it ends. */
fun UseCase.observeState(): Flowable<ReactiveObservableUseCase.State> =
    observeEvents().map {
        if (it.isFinished()) ReactiveObservableUseCase.State.FINISHED else ReactiveObservableUseCase.State.EXECUTING
    }
