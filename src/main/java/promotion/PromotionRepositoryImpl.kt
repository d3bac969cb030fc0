package promotion

import app.model.StatusRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import core.option.Option
import io.realm.Realm
import transition.PremiumPromotionStore
import transition.Transition

class PromotionRepositoryImpl(private val promotionKind: Transition.TransitionCode, private val realmManager: RealmProvider) : PremiumPromotionStore {

    private fun buildKindQuery(realm: Realm) = realm.where(StatusRecord::class.java)
            .equalTo("kindRaw", promotionKind.value)

    // Latest known promotion while the shared updates are subscribed; null falls back to a direct query.
    private var cachedPromotion: Option<Transition>? = null

    /**
     * Shared so all subscribers use one query; the callbacks keep cachedPromotion current while
     * subscribed and clear it when the subscription ends.
     */
    private val sharedUpdates = realmManager
            .asChangesetObservable({ realm -> buildKindQuery(realm).findAll() },
            { status -> cachedPromotion = Option.ofNullable(status.first(null)?.let { realmStatus -> realmStatus.toPromotion() }) },
            { cachedPromotion = null }
    )
            .map {
                // Only the first record of this kind counts; none yields an empty Option rather
                // than an error.
                Option.ofNullable(it.first(null)?.toPromotion())
            }
            .distinctUntilChanged()
            .doOnNext { cachedPromotion = it }
            .share()

    /**
     * Member extension, so callers outside need this repository as receiver, as PromotionConverter
     * does.
     */
    fun StatusRecord.toPromotion() = Transition.create(
            Transition.TransitionCode.fromValue(kindRaw),
            transitionUrl
    )

    /**
     * Without an active subscription, this reads the default realm directly and converts through
     * PromotionConverter.
     */
    override fun getValue() = cachedPromotion ?: Option.ofNullable(buildKindQuery(realmManager.defaultRealm).findFirst())
            .map(PromotionConverter(this))

    override fun observeUpdates() = sharedUpdates
}
