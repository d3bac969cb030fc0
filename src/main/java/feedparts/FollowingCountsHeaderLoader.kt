package feedparts

import app.feed2.SummaryFeedSource
import app.feed2.SummaryFeedSourceAlt
import io.reactivex.rxjava3.core.Completable

/**
 * Reloads the home feed header's counts: the followed people (shown in the header's
 * following_person_count) and the followed companies (following_company_count, hidden in this
 * version's header), each as the summary (page 0, no items) of its following list, written into
 * the Realm containers the header's count stores (stream.CountFeed / stream.CountStream) read.
 * Both run at once; an error ends the load after both have ended.
 */
class FollowingCountsHeaderLoader(
    private val followingPeople: SummaryFeedSourceAlt,
    private val followingCompanies: SummaryFeedSource,
) : HeaderLoader {

    override fun load(): Completable = Completable.mergeArrayDelayError(
        followingPeople.getSingle().ignoreElement(),
        followingCompanies.getSingle().ignoreElement()
    )
}
