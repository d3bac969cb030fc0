package app.welrinor.data

import api.client.EventApi as ApiClient
import api.client.ApiProvider
import app.syvabex.LookupStatus
import api.client.ApiException
import app.client.MappingFunction
import app.model2.Account2 as Account
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.requirement.WelriNorReport
import core.option.Option
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * Reads career tab reports through the event API (storing them, dropping those the server no
 * longer has) and watches the locally stored matching records.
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
        return apiProvider.get().watchEventReport(welriNorReportId.id)
            .toSingleDefault(LookupStatus.AVAILABLE)
            .onErrorReturn(MappingFunction.NOT_FOUND_HANDLER as io.reactivex.rxjava3.functions.Function<Throwable, LookupStatus>)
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
     * Loads the report from the server and stores it (the detail screen's load: WelriNorReportSettingsGateway);
     * a report the server no longer has is removed from the stored ones.
     */
    override fun deleteReport(welriNorReportId: WelriNorReportId): io.reactivex.rxjava3.core.Single<Unit> {
        return apiProvider.get()
            .fetchEventReport(welriNorReportId.id)
            .doOnSuccess { json -> realmManager.writeTransaction(SaveEventReport(json)) }
            .map { Unit }
            .onErrorResumeNext { error -> notFound(welriNorReportId, error) }
    }

    /**
     * A report the server no longer has (404) is dropped from the stored ones; the error passes on
     * (the detail screen closes on it).
     */
    private fun notFound(welriNorReportId: WelriNorReportId, error: Throwable): io.reactivex.rxjava3.core.Single<Unit> {
        if (error is ApiException && error.isStatus(404)) {
            realmManager.writeTransaction(DeleteWelriNorReport(welriNorReportId))
        }
        return io.reactivex.rxjava3.core.Single.error(error)
    }
}
