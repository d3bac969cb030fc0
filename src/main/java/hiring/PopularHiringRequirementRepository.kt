package hiring

import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.NewsId

/**
 * The popular hiring requirements picked up by a news item (the popular-requirement news detail).
 */
interface PopularHiringRequirementRepository {
    /** Loads the requirements picked up by this news item into the repository. */
    fun findNews(newsId: NewsId): Single<Unit>

    /** The latest state of the loaded news' requirement (what the detail's stores read). */
    fun get(): io.reactivex.rxjava3.core.Flowable<news.NewsPickUpState>
}
