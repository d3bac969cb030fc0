/*
 * Loads one news item from NewsItemApi by its id and emits the answer's newsItem as a NamePair. A
 * failed request reaches the subscriber as the Single's error.
 */
package app.callbacks3

import api.client.ApiProvider
import api.client.NewsItemApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import app.mileno.NamePair

class NewsItemByIdSource(
    private val scheduler: ScreenStateDispatcher,
    private val newsDatabaseProvider: ApiProvider<NewsItemApi>
) : OneArgUseCase<Long, NamePair> {

    override val scope: ScreenStateDispatcher get() = scheduler

    override fun getSingle(withProgress: Long): Single<NamePair> =
        newsDatabaseProvider.get().getNewsItem(newsId = withProgress)
            .map { it.newsItem }
}
