package base.app.presentation.feature.event.onair

import api.client.ApiProvider
import api.client.EventApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.miniReport.EventReportId

/**
 * Asks to watch a report's archive video (ArchiveEventStartDialogFragment's enter button); fails
 * with the API error, 404 when the archive is gone.
 */
class WatchMiniReportArchiveUseCase(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>,
) : OneArgUseCase<EventReportId, Unit> {

    override fun getSingle(arg: EventReportId): Single<Unit> =
        apiProvider.get().watchEventReport(arg.id).toSingleDefault(Unit)
}
