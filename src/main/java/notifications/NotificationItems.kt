/*
 * Supplies notification-placement ads as insertions into a notification feed. Each emission from
 * the status source recounts the stored ads on a computation thread, marks the source as loaded
 * and announces the ads as inserted from index 0 on the main thread. changes() merges this with
 * the ad store's own changes and with premium status changes. get() and size read the same ad
 * list, and size stays 0 until the first recount and while the user is premium.
 */
package notifications

import app.ad2.AdFeedStore
import app.ad2.AdPlacement
import app.items.InsertedList.Insertion
import app.items.ItemList
import app.mileno.FeedItem
import app.mileno.MileNoItemPageSource
import app.mileno.MileNoStatusSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import premium.PremiumStatusStore
import io.reactivex.rxjava3.core.Observable
class NotificationItems(
    private val notificationStore: AdFeedStore,
    private val source: MileNoStatusSource,
    private val premiumStatusStore: PremiumStatusStore,
) : MileNoItemPageSource {
  private val state: Observable<ItemList.Change> = source.changes()
      .observeOn(Schedulers.computation())
      .map { notificationStore.itemsFor(AdPlacement.NOTIFICATIONS).size }
      .doOnNext { ++loaded }
      .observeOn(AndroidSchedulers.mainThread())
      .map { size -> ItemList.Change.ItemRangeInserted(0 until size) }

  override fun changes(): Observable<ItemList.Change> {
    return Observable.merge(
            state,
            notificationStore.observeState(),
            premiumStatusStore.observeChanges().map { ItemList.Change.Unchanged })
        .startWithItem(ItemList.Change.Unchanged)
  }

  override fun get(position: Int): Insertion<FeedItem> {
    return notificationStore.itemsFor(AdPlacement.NOTIFICATIONS)[position].let {
      val adItem = FeedItem.Ad(adItem = it)
      // Ad positions are treated as 1-based: an ad with position 3 is inserted at index 2.
      Insertion<FeedItem>(index =  adItem.adItem.position - 1, item = adItem)
    }
  }


  override val size: Int get() {
    return if (loaded > 0 && !premiumStatusStore.getValue().isPremium) {
      notificationStore.itemsFor(AdPlacement.NOTIFICATIONS).size
    } else {
      0
    }
  }

  private var loaded = 0

  override fun iterator(): Iterator<Insertion<FeedItem>> = app.items.ItemIterator(this)
}
