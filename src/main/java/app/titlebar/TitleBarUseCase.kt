package app.titlebar

import repository.DataRepository

import app.display.TitleBarInfo

import usecase.ParamUseCase
import usecase.SchedulerProvider

import zb.s_2

class TitleBarUseCase(
    private val schedulers: SchedulerProvider,
    private val repository: DataRepository<TitleBarInfo>,
) : ParamUseCase<TitleBarInfo, Unit> {
    override fun singleFor(titleBarInfo: TitleBarInfo): s_2<Unit> {
        // The repository update runs only when the returned single is subscribed, not when this
        // method is called.
        return s_2.l { repository.update(titleBarInfo) }
    }

    override fun schedulerProvider(): SchedulerProvider {
        return schedulers
    }
}
