package app.account3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import display.DefaultDisplayState
import io.reactivex.rxjava3.core.Single

/**
 * Marks the job-description navigation hint as read by posting its event code; the returned Single
 * completes with Unit once the post finishes.
 */
class JobDescriptionReadUseCase(
    private val naviRepository: NaviReadRepository,
    private val dataSource: DefaultDisplayState,
    private val executor: ScreenStateDispatcher,
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(): Single<Unit> {
        return naviRepository.getSingle(NaviReadRepository.NaviReadEvent.JOB_DESCRIPTION_NAVI_READ)
    }
}
