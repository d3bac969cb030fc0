package app.callbacks3

import api.client.ApiProvider
import api.client.NewsApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.model5.RealmProvider
import app.mileno.NewsLinkFilterMode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Single.zip
import usecase.FeedPostStateProvider
import net.dorviria.datasource.realm.entity.RealmNewsItem
import app.card.getArray
import app.card.getString
import app.util.toDate
import java.util.Date

class NewsListSource(
    private val scheduler: ScreenStateDispatcher,
    private val newsDatabaseProvider: ApiProvider<NewsApi>,
    private val transactionRunner: RealmProvider,
    private val newsSettings: FeedPostStateProvider
) : OneArgUseCase<Boolean, List<RealmNewsItem>> {

    override val scope: ScreenStateDispatcher get() = scheduler

    /**
     * With the boolean argument the fetched news are then marked read on the server (as of now). Both
     * filter modes are fetched in parallel, and if either request fails the whole result fails.
     */
    override fun getSingle(withProgress: Boolean): Single<List<RealmNewsItem>> =
        zip(
            queryNewsItems(filterMode = NewsLinkFilterMode.ONLY),
            queryNewsItems(filterMode = NewsLinkFilterMode.EXCEPT)
        ) { resultLinkOnly, resultExceptLink ->
            resultLinkOnly + resultExceptLink
        }
        // The whole list is written in one transaction, replacing the stored news items.
        .doOnSuccess { transactionRunner.writeTransaction(ReplaceNewsItemsTransaction(it)) }
        .flatMap { if (withProgress) newsDatabaseProvider.get().markNewsRead(Date().time).toSingleDefault(it) else Single.just(it) }
        // Refreshes the unread counts (the badges) once the news are in.
        .doOnSuccess { newsSettings.execute() }
        .flatMap {
            // Sorts the merged lists newest first. Because of the merge, items from both filter
            // modes are interleaved purely by time.
            Single.just(it.sortedByDescending { it.time })
        }

    /**
     * Each item is adjusted for its filter mode before the two lists are merged.
     */
    private fun queryNewsItems(filterMode: NewsLinkFilterMode): Single<List<RealmNewsItem>> =
        newsDatabaseProvider.get().getNews(filterMode.value)
            .map { response ->
                // All items in this response are compared against the same read time, taken once
                // before the loop.
                val readDate = response.getString("latest_read_at").toDate().time
                // fromNode may return null for an entry it cannot build; such entries are dropped,
                // so the list can be shorter than "news" or empty.
                response.getArray("news").mapNotNull { RealmNewsItem.fromNode(it.get("news"), filterMode.value, readDate) }
            }
}
