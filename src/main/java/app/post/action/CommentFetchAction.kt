/*
 * Sends the comment's raw id to the post API's createPostLike call and, once it completes, runs a
 * CommentReadMarker write transaction on the local MediaItem before emitting Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.CommentId
import io.reactivex.rxjava3.core.Single
class CommentFetchAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val realmManager: RealmProvider) : OneArgUseCase<CommentId, Unit> {

    override fun getSingle(commentId: CommentId): Single<Unit> {
        return apiProvider.get()
            .createPostLike(commentId.rawValue)
            .doOnComplete {
                // Runs only after the request completes, so a failed request leaves local data
                // unchanged.
                realmManager.writeTransaction(CommentReadMarker(commentId))
            }
            .toSingleDefault(Unit)
    }
}
