/*
 * Sends the post's raw id to createPostLike and, once that completes, runs a PostReadMarker write
 * transaction that pins the local FeedPost and raises its like count, then emits Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostCommentsFetchAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val realmManager: RealmProvider) : OneArgUseCase<PostId, Unit> {

    override fun getSingle(postId: PostId): Single<Unit> {
        return apiProvider.get()
            .createPostLike(postId.rawValue)
            .doOnComplete {
                // Skipped on failure, so local pin and count change only after the server call
                // succeeds.
                realmManager.writeTransaction(PostReadMarker(postId))
            }
            .toSingleDefault(Unit)
    }
}
