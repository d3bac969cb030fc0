package app.career2

import app.action.MappingFunction
import badge.UnreadBadgeCounts
import badge.UnreadBadgeCountsSource
import app.mapping2.CaseMapper
import app.model.CountRecord
import app.model5.RealmProvider
import app.rx.Flowable2
import app.rx.MappedChangeSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import app.rx.ObservableSubscriber

/**
 * Exposes unread badge counts read from the single CountRecord row, along with a stream of its
 * changes.
 */
class CareerRepository(private val realm: RealmProvider) : UnreadBadgeCountsSource {

    /**
     * Built once per repository, so every observer gets the same stream; the query assumes the
     * CountRecord row exists and throws if it is missing.
     */
    private val changes =
        Flowable2(
            ObservableSubscriber(
                MappedObservable(
                    MappedChangeSource(
                        FragmentCallbacks(
                            this,
                            { _, realm -> realm.where(CountRecord::class.java).findFirst()!! },
                            realm,
                            NoOpRealmCallback
                        ),
                        MappingFunction.CASE_10, DialogCallbacks(UnitProvider, 0)
                    ),
                    CaseMapper.cardFromCase
                )
            ).createHandler()
        )

    /**
     * Reads synchronously on every access, so repeated reads can return different counts.
     */
    override val value: UnreadBadgeCounts
        get() = realm.readQuery(CareerReadFunction(this))

    override fun observeChanges() = changes
}
