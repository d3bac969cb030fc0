/*
 * Adapts the hiring-requirement repository to a one-argument use case: getSingle looks up news by
 * NewsId, and scope returns the injected dispatcher.
 */
package newsloader

import hiring.PopularHiringRequirementRepository
import net.dorviria.domain.news.NewsId
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

internal class NewsLoaderAdapter(
    private val newsGateway: ScreenStateDispatcher,
    private val repository: PopularHiringRequirementRepository
) : OneArgUseCase<NewsId, Unit> {

    override fun getSingle(arg: NewsId) = repository.findNews(arg)

    override val scope: ScreenStateDispatcher get() = newsGateway

}
