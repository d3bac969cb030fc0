/*
 * Holds placed ads in memory and serves the items for one placement sorted by position. insert and
 * clear change the list on the main thread and then push Unchanged through a relay, which
 * observeState hands out as a plain Observable so listeners know to read itemsFor again.
 */
package app.feed.ads

import app.ad2.AdFeedStore
import app.ad2.AdItem
import app.ad2.AdPlacement
import app.ad2.EightAd as PlacedAd
import app.session.Session as AdSubscription
import app.items.ItemList
import app.thread.postOnMainThread
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import net.dorviria.domain.ad.AdsLoadingException
import io.reactivex.rxjava3.core.Observable
import java.util.Comparator

class AdRepository : AdFeedStore {

    private val adSubject = PublishRelay.create<ItemList.Change>()
    private var callback: AdSubscription? = null
    private val ads = mutableListOf<PlacedAd>()

    override fun getSubscription(): AdSubscription? {
        return callback
    }

    override fun setSubscription(subscription: AdSubscription) {
        callback = subscription
    }

    /**
     * ObservableHide wraps the relay so subscribers cannot cast it back and push changes
     * themselves.
     */
    override fun observeState(): Observable<ItemList.Change> = ObservableHide(adSubject)

    /**
     * Builds a new list on each call from the ads of this placement only, in ascending position;
     * for example, positions 5 and 2 come out as 2 then 5.
     */
    override fun itemsFor(place: AdPlacement): List<AdItem> {
        return ads
                .filter { it.adPlace == place }
                .map { it.item }
                .sortedWith(AdPriorityComparator())
    }

    override fun insert(eightAd: PlacedAd) {
        postOnMainThread {
            ads.add(eightAd)
            adSubject.accept(ItemList.Change.Unchanged)
        }
    }

    override fun clear() {
        postOnMainThread {
            ads.clear()
            adSubject.accept(ItemList.Change.Unchanged)
        }
    }

    override fun onFailure(error: Throwable) {
        postOnMainThread {
            when (error) {
                is AdsLoadingException -> when (error.reason) {
                    AdsLoadingException.AdsLoadingErrorCode.SLOT_EMPTY -> Unit
                    else -> Unit
                }
            }
        }
    }

    class AdPriorityComparator : Comparator<AdItem?> {
        override fun compare(o1: AdItem?, o2: AdItem?): Int {
            // Null items are not accepted here, because either !! throws.
            return o1!!.position.compareTo(o2!!.position)
        }
    }
}
