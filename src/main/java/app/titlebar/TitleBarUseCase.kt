package app.titlebar

import repository.DataRepository

import app.display.TitleBarInfo

import usecase.ParamUseCase
import usecase.SchedulerProvider

import io.reactivex.rxjava3.core.Single

class TitleBarUseCase(
    private val schedulers: SchedulerProvider,
    private val repository: DataRepository<TitleBarInfo>,
) : ParamUseCase<TitleBarInfo, Unit> {
    override fun singleFor(titleBarInfo: TitleBarInfo): Single<Unit> {
        // The repository update runs only when the returned single is subscribed, not when this
        // method is called.
        return Single.fromCallable { repository.update(titleBarInfo) }
    }

    override fun schedulerProvider(): SchedulerProvider {
        return schedulers
    }
}
