/*
 * Implements WelriNorApi over an API client and a realm. sync sends three requests with the
 * lowercased tab name and writes each response in its own write transaction. The observe methods
 * watch the rows those writes produce, matched either by code prefix or by ids of the form
 * welriNor_<kind>_<suffix>, and map them to domain types.
 */
package app.welrinor.data

import api.client.EventApi as ApiClient
import api.client.ApiProvider
import app.realm.CachedListRecord
import app.syvabex.WelriNorHiringRequirements as HiringRequirements
import pickup.PickUpOrigin
import pickup.PickUpStatus
import app.model2.Collection2
import app.model2.Group2
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.requirement.ActionLogCategory
import app.requirement.WelriNorReport
import app.requirement.OnAirTabContent
import core.option.Option
import mapper.toEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class WelriNorRepository(
    private val apiProvider: ApiProvider<ApiClient>,
    private val realmManager: RealmProvider
) : WelriNorApi {

    override fun sync(tabKind: ActionLogCategory): Single<Unit> {
        // merge runs all three requests and emits one Unit as each succeeds. lastOrError waits for
        // the merged stream to end, so the result succeeds only when all three succeed, and the
        // first failure ends it with that error.
        return Single.merge(
            apiProvider.get().fetchTabs(tabKind.name.lowercase())
                .doOnSuccess { json ->
                    realmManager.writeTransaction(SaveRequirements(tabKind, json))
                }
                .map { Unit },

            apiProvider.get().fetchReports(tabKind.name.lowercase())
                .doOnSuccess { json ->
                    realmManager.writeTransaction(SaveEventReports(json, tabKind))
                }
                .map { Unit },

            apiProvider.get().fetchHolders(tabKind.name.lowercase())
                .doOnSuccess { json ->
                    realmManager.writeTransaction(SaveWelriNorEvents(tabKind, json))
                }
                .map { Unit }
        ).lastOrError()
    }

    /**
     * Emits again on every change to lists whose code begins with the tab name, and maps each
     * record to HiringRequirements. LATEST keeps only the newest value while downstream is busy.
     */
    override fun observeTabs(tabKind: ActionLogCategory): Flowable<List<HiringRequirements>> = realmManager
        .asChangesetObservable({
            it.where(CachedListRecord::class.java)
                .beginsWith("code", tabKind.name)
                .findAll()
        })
        .map { records -> records.collection.map { HiringRequirements(it) } }
        .toFlowable(BackpressureStrategy.LATEST)

    override fun observeEvents(tabKind: ActionLogCategory): Flowable<Option<List<WelriNorReport>>> = realmManager
        .asChangesetObservable({ realm ->
            realm.where(Collection2::class.java)
                .equalTo("id", "welriNor_" + tabKind.name + "_" + PickUpOrigin.OTHER.name)
                .findAll()
        })
        .map {
            // When the tab's collection row does not exist yet, null is passed to Option.of.
            Option.of(it.collection.firstOrNull()?.people?.map { report -> WelriNorReport(report) })
        }
        .toFlowable(BackpressureStrategy.LATEST)

    override fun observeHolder(tabKind: ActionLogCategory): Flowable<Option<OnAirTabContent>> {
        // combineLatest waits until all three queries have emitted once. After that, any change
        // re-runs OnAirTabContent.combine with the latest three values.
        return Observable.combineLatest(
            realmManager.asChangesetObservable({ realm ->
                realm.where(Group2::class.java)
                    .equalTo("id", "welriNor_" + tabKind.name + "_" + PickUpStatus.PICK_UP.name)
                    .findAll()
            }).map {
                // Pick-up group, filled from pickup_events by SaveWelriNorEvents.
                Option.of(it.collection.firstOrNull()?.reports?.map { event -> event.toEvent() })
            },

            realmManager.asChangesetObservable({ realm ->
                realm.where(Group2::class.java)
                    .equalTo("id", "welriNor_" + tabKind.name + "_" + PickUpStatus.ONAIR.name)
                    .findAll()
            }).map {
                // On-air group, filled from onair_events.
                Option.of(it.collection.firstOrNull()?.reports?.map { event -> event.toEvent() })
            },

            realmManager.asChangesetObservable({ realm ->
                realm.where(Collection2::class.java)
                    .equalTo("id", "welriNor_" + tabKind.name + "_" + PickUpOrigin.PICK_UP.name)
                    .findAll()
            }).map {
                // Reports collection, filled from pickup_event_reports.
                Option.of(it.collection.firstOrNull()?.people?.map { report -> WelriNorReport(report) })
            },

            { pickUp, onAir, reports -> OnAirTabContent.combine(pickUp, onAir, reports) }
        ).toFlowable(BackpressureStrategy.LATEST)
    }

}
