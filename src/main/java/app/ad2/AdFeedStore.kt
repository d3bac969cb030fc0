/*
 * Defines an ad store: the session it is bound to, inserting ads, lookup by placement, failure
 * reporting and change observation.
 */
package app.ad2

import app.items.ItemList
import app.session.Session
import io.reactivex.rxjava3.core.Observable

interface AdFeedStore {
    fun getSubscription(): Session?
    fun setSubscription(session: Session)

    fun clear()
    fun onFailure(throwable: Throwable)
    fun observeState(): Observable<ItemList.Change>
    fun insert(eightAd: EightAd)
    fun itemsFor(placement: AdPlacement): List<AdItem>
}
