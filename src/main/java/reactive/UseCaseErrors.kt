package reactive

import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable

/** The error events its dispatcher reports for this use case, from subscription on. */
fun UseCase.filterError(): Flowable<UseCase.UseCaseEvent.Error> = observeEvents().filterError()
