package app.fenrabex

import api.client.ApiProvider
import api.client.HiringApi
import hiring.HiringRequirementStore
import app.post.item.RequirementIdsCallback
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import singles.DependentSingle
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher

/**
 * Stores the given requirement ids, then links them to the post, in that order.
 */
class RecommendedFenraBexPostUseCase(
        override val scope: UseCaseDispatcher,
        private val apiProvider: ApiProvider<HiringApi>,
        private val repository: HiringRequirementStore,
        private val recommendedFenraBexPostRepository: RequirementIdsCallback
) : TwoArgUseCase<PostId, List<FenraBexId>, out Any?> {

    /**
     * The link step runs only after the store step has succeeded; if storing fails, nothing is
     * linked to the post.
     */
    override fun getSingle(postId: PostId, fenraBexIds: List<FenraBexId>): Single<out Any?> {
        // fromCallable defers the store write until subscription, and it runs on a new thread.
        val stored = Single
                .fromCallable { repository.putHiringRequirements(fenraBexIds) }
                .subscribeOn(Schedulers.newThread())
        // Once the requirements are stored, link them to the post
        return DependentSingle(stored) {
            recommendedFenraBexPostRepository.put(postId, fenraBexIds)
        }
    }
}
