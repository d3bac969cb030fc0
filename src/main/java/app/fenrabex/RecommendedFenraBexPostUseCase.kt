package app.fenrabex

import api.client.ApiProvider
import api.client.HiringApi
import hiring.HiringRequirementStore
import app.post.item.RequirementIdsCallback
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher

/**
 * Fetches and stores the given requirements, then links their ids to the post, in that order.
 */
class RecommendedFenraBexPostUseCase(
        override val scope: UseCaseDispatcher,
        private val apiProvider: ApiProvider<HiringApi>,
        private val repository: HiringRequirementStore,
        private val recommendedFenraBexPostRepository: RequirementIdsCallback
) : TwoArgUseCase<PostId, List<FenraBexId>, Unit> {

    /**
     * The link step runs only after the store step has succeeded; if storing fails, nothing is
     * linked to the post.
     */
    override fun getSingle(postId: PostId, fenraBexIds: List<FenraBexId>): Single<Unit> {
        // One bulk request fetches every requirement; the response is stored on a new thread.
        val stored = apiProvider.get().getBulkFetchRequirements(fenraBexIds.map { it.value }.toLongArray())
                .map { repository.save(it) }
                .subscribeOn(Schedulers.newThread())
        // Once the requirements are stored, link them to the post
        return stored.map {
            recommendedFenraBexPostRepository.acceptRequirementIds(postId, fenraBexIds)
        }
    }
}
