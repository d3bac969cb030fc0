package base.app.extension.common

import android.content.Context
import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents

/** The events its dispatcher reports for this use case, from subscription on. */
fun UseCase.states(): Flowable<UseCase.UseCaseEvent> = observeEvents()

/** Only the runs that succeeded. */
fun Flowable<UseCase.UseCaseEvent>.succeeded(): Flowable<UseCase.UseCaseEvent.Success<*>> = filterSuccess()

/** Only the runs that failed. */
fun Flowable<UseCase.UseCaseEvent>.failed(): Flowable<UseCase.UseCaseEvent.Error> = filterError()

/** Opens [url] (net.dorviria.component.onair.ui.report.openUrl). */
fun Context.openUrl(url: String) = net.dorviria.component.onair.ui.report.openUrl(this, url)
