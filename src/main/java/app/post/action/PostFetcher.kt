/*
 * Calls createPostAdvisory with the post's raw id and a fixed 1, and emits Unit when it completes.
 * Nothing is written locally.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostFetcher(
        private val dispatcher: UseCaseDispatcher,
        private val apiProvider: ApiProvider<PostApi>
) : OneArgUseCase<PostId, Unit> {
    override val scope get() = dispatcher

    override fun getSingle(postId: PostId): Single<Unit> {
        return apiProvider.get().createPostAdvisory(postId.rawValue, 1).toSingleDefault(Unit)
    }
}
