/*
 * Deletes a comment by sending its raw id to the API's deletePostLike. Only after that call
 * completes does it update the cached item through a Realm write transaction, and then it emits
 * Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.CommentId
import io.reactivex.rxjava3.core.Single
class CommentDeleter(
        private val dispatcher: UseCaseDispatcher,
        private val apiProvider: ApiProvider<PostApi>,
        private val realmManager: RealmProvider
) : OneArgUseCase<CommentId, Unit> {
    override val scope get() = dispatcher

    override fun getSingle(commentId: CommentId): Single<Unit> {
        // If the API call errors, doOnComplete is skipped, the local data stays unchanged and the
        // error reaches the Single.
        return apiProvider.get().deletePostLike(commentId.rawValue)
                .doOnComplete { realmManager.writeTransaction(DecrementCommentCountTransaction(commentId)) }
                .toSingleDefault(Unit)
    }
}
