/*
 * Marks a feed entry read in Realm. getSingle picks a transaction by the type of the entry's
 * detailInfo holder, a news id or a service message id. It wraps the write in a Single that hands
 * the transaction to the given RealmProvider.
 */
package app.callbacks3

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.model5.RealmProvider
import app.mileno.FeedItem
import io.reactivex.rxjava3.core.Single
class NewsItemActionHandler(
    private val scheduler: ScreenStateDispatcher,
    private val transactionRunner: RealmProvider
) : OneArgUseCase<FeedItem.Content, Unit> {

    override val scope: ScreenStateDispatcher get() = scheduler

    /**
     * Any other detailInfo throws IllegalArgumentException at once from getSingle, before a Single
     * exists, so the subscriber never receives it as an error.
     */
    override fun getSingle(newsListItem: FeedItem.Content): Single<Unit> =
        when (val detailInfo = newsListItem.detailInfo) {
            is FeedItem.Notification2.NewsIdHolder -> {
                val newsId = detailInfo.newsId
                // fromCallable defers the write until the Single is subscribed.
                Single.fromCallable {
                    transactionRunner.writeTransaction(MarkNewsItemReadTransaction(newsId))
                }
            }
            is FeedItem.Notification2.ServiceMessageHolder -> {
                val serviceMessageId = detailInfo.serviceMessageId
                Single.fromCallable {
                    transactionRunner.writeTransaction(MarkServiceMessageReadTransaction(serviceMessageId))
                }
            }
            else -> throw IllegalArgumentException()
        }
}
