package app.ad2

import app.items.ItemList
import app.session.Session
import zb.m_2

/**
 * Keeps ads for each placement; observeState emits ItemList.Change values.
 */
interface AdFeedStore {
    fun getSubscription(): Session?
    fun setSubscription(session: Session)

    fun clear()
    fun onFailure(throwable: Throwable)
    fun observeState(): m_2<ItemList.Change>
    fun insert(eightAd: EightAd)
    fun itemsFor(placement: AdPlacement): List<AdItem>
}
