/*
 * Exposes the stored promotion of one kind both as a current value and as a stream of changes. A
 * Realm changeset observable on the kind query is mapped to an optional Transition. The stream
 * drops repeated values and is shared, and each emission refreshes a cache that getValue checks
 * before it queries Realm.
 */
package promotion

import app.model.StatusRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import core.option.Option
import core.option.toOption
import io.realm.Realm
import transition.PremiumPromotionStore
import transition.Transition2 as Transition

class PromotionRepositoryImpl(private val promotionKind: Transition.TransitionCode, private val realmManager: RealmProvider) : PremiumPromotionStore {

    private fun buildKindQuery(realm: Realm) = realm.where(StatusRecord::class.java)
            .equalTo("code", promotionKind.value)

    // Latest known promotion while the shared updates are subscribed; null falls back to a direct query.
    private var cachedPromotion: Option<Transition>? = null

    private val sharedUpdates = realmManager
            .asChangesetObservable({ realm -> buildKindQuery(realm).findAll() },
            { status -> cachedPromotion = status.first(null)?.let { realmStatus -> realmStatus.toPromotion() }.toOption() },
            { cachedPromotion = null }
    )
            .map {
                // first(null) yields null for an empty result, which becomes an empty Option
                // rather than an error.
                it.collection.first(null)?.toPromotion().toOption()
            }
            .distinctUntilChanged()
            .doOnNext { cachedPromotion = it }
            .share()

    fun StatusRecord.toPromotion() = Transition.factory.create(
            Transition.TransitionCode.fromValue(code),
            message
    )

    /**
     * A cached empty Option still counts as a hit; only a null cache triggers the direct query.
     */
    override fun getValue() = cachedPromotion ?: buildKindQuery(realmManager.getDefaultRealm()).findFirst().toOption()
            .map(PromotionConverter(this))

    override fun observeChanges() = sharedUpdates
}
