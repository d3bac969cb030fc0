package app.welrinor.data

import app.net.ApiClient
import api.client.ApiProvider
import app.syvabex.LookupStatus
import app.chat3.BoundMappingFunction
import app.client.MappingFunction
import app.model2.Account
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.requirement.WelriNorReport
import core.option.Option
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * Reads and deletes career tab reports through the API client and watches the locally stored
 * matching records.
 */
internal class WelriNorReportRepositoryImpl(
    private val apiProvider: ApiProvider<ApiClient>,
    private val realmManager: RealmProvider,
) :
    WelriNorReportApi {

    /**
     * The fetch itself is mapped to AVAILABLE, and a not-found failure is handed to a shared
     * handler rather than passed on as an error.
     */
    override fun fetchReport(welriNorReportId: WelriNorReportId): io.reactivex.rxjava3.core.Single<LookupStatus> {
        return apiProvider.get().fetchReport(welriNorReportId.id)
            .k(LookupStatus.AVAILABLE)
            .r(MappingFunction.NOT_FOUND_HANDLER)
    }

    /**
     * Emits again on every local change to the matching records, keeping only the latest value
     * when the consumer falls behind.
     */
    override fun observeEvents(welriNorReportId: WelriNorReportId): io.reactivex.rxjava3.core.Flowable<Option<WelriNorReport>> {
        return realmManager.asChangesetObservable({ realm ->
                realm.where(Account::class.java).equalTo("id", welriNorReportId.id).findAll()
            })
            // Only the first record is used; an empty collection yields None.
            .map { change -> Option.of(change.collection.firstOrNull()?.let { account -> WelriNorReport(account) }) }
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }

    /**
     * The server delete is followed by further local steps, and the error mapper is bound to this
     * report's id.
     */
    override fun deleteReport(welriNorReportId: WelriNorReportId): io.reactivex.rxjava3.core.Single<Unit> {
        return apiProvider.get()
            .deleteReport(welriNorReportId.id)
            .doOnSuccess { realmManager.writeTransaction(DeleteWelriNorReport(welriNorReportId)) }
            .map { Unit }
            .r(BoundMappingFunction(this, welriNorReportId, 4))
    }
}
