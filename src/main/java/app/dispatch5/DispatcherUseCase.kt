package app.dispatch5

import android.content.Context
import disposable.Disposable
import app.dispatch.AppsFlyerEventUseCase
import app.preferences.AppPreferences
import mapping.UseCaseMapper
import results.ResultMappers
import exchange.TaskCallable
import io.reactivex.rxjava3.core.Single

class DispatcherUseCase(
    val dispatcher: ScreenStateDispatcher,
    val context: Context,
    val eightSharedPreferences: AppPreferences
) : AppsFlyerEventUseCase {

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }

    override fun getSingle(): Single<Unit> {
        // Selector 9 picks the task; the result is flat-mapped with mapper 24, then reduced to
        // Unit.
        val source = lc.a_2(TaskCallable(this, 9))
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(source, UseCaseMapper(this, 24))
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped, ResultMappers.TO_UNIT)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override fun executeWithProgress(progressType: ProgressType, setProgressIndicator: Boolean): Disposable {
        return super.executeWithProgress(progressType, setProgressIndicator)
    }
}
