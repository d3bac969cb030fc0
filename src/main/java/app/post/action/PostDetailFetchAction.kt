/*
 * Fetches a post's comments and hands each emitted item to the comment cache, then reduces the
 * stream to a single Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.post.item.PostCommentUpdater
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostDetailFetchAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val cache: PostCommentUpdater) : OneArgUseCase<PostId, Unit> {

    override fun getSingle(arg: PostId): Single<Unit> {
        val comments = apiProvider.get()
            .getPostComments(arg.rawValue)
        val withCache = comments.doOnNext { cache.updateComment(arg, it) }
        // singleOrError fails on an empty stream or on a second emission, though the cache has
        // already received each emitted item.
        return withCache.map { Unit }.singleOrError()
    }
}
