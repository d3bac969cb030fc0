package base.app.domain.onair.archive

import app.welrinor.data.WelriNorReportApi
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.onAir.miniReport.EventReportId
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * The archive dialog's info of one stored report (the report screen loaded and stored it).
 * [value] is the last one [observe] emitted; it throws before the first.
 */
class ArchiveEventStartInfoStore(private val reportId: EventReportId, private val repository: WelriNorReportApi) {

    @Volatile
    private var latest: ArchiveEventStartInfo? = null

    val value: ArchiveEventStartInfo
        get() = checkNotNull(latest) { "the report $reportId is not loaded" }

    fun observe(): Observable<ArchiveEventStartInfo> =
        repository.observeEvents(WelriNorReportId(reportId.id))
            .toObservable()
            .filter { it.isSome() }
            .map { it.getOrThrow() }
            .map { ArchiveEventStartInfo(reportId, it.archiveUrl ?: "", it.privacyPolicyText.ifEmpty { null }) }
            .doOnNext { latest = it }
}
