/*
 * Deletes a comment on the server, then removes the same comment from the local comment cache,
 * exposing the outcome as a Single of Unit for the dispatcher.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.post.item.PostCommentUpdater
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class CommentDeleteAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val cacheDao: PostCommentUpdater) : TwoArgUseCase<PostId, CommentId, Unit> {

    override fun getSingle(postId: PostId, commentId: CommentId): Single<Unit> {
        // The cache removal runs only on completion, so a failed server call leaves the cached
        // comment in place and its error reaches the Single.
        return apiProvider.get()
            .deleteComment(postId.rawValue, commentId.rawValue)
            .doOnComplete { cacheDao.deleteComment(postId, commentId) }
            .toSingleDefault(Unit)
    }
}
