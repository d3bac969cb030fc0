package app.callbacks3

import api.client.ApiProvider
import api.client.NewsItemApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single as SingleResult
import net.dorviria.datasource.realm.entity.RealmNewsItem

class NewsItemByIdSource(
    private val scheduler: ScreenStateDispatcher,
    private val newsDatabaseProvider: ApiProvider<NewsItemApi>
) : OneArgUseCase<Long, RealmNewsItem> {

    override val scope: ScreenStateDispatcher get() = scheduler

    /**
     * The argument is used as the news id even though the parameter is named withProgress.
     */
    override fun getSingle(withProgress: Long): SingleResult<RealmNewsItem> =
        newsDatabaseProvider.get().getNewsItem(newsId = withProgress)
            .map { it.newsItem }
}
