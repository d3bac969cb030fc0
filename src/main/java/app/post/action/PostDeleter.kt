/*
 * Deletes a post by sending its raw id to the API's deletePostLike. After that call completes, it
 * applies DecrementPostCountTransaction in a Realm write and then emits Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostDeleter(
        private val dispatcher: UseCaseDispatcher,
        private val apiProvider: ApiProvider<PostApi>,
        private val realmManager: RealmProvider
) : OneArgUseCase<PostId, Unit> {
    override val scope get() = dispatcher

    override fun getSingle(postId: PostId): Single<Unit> {
        // The local write runs only on successful completion, so an API error leaves the cached
        // post untouched.
        return apiProvider.get().deletePostLike(postId.rawValue)
                .doOnComplete { realmManager.writeTransaction(DecrementPostCountTransaction(postId)) }
                .toSingleDefault(Unit)
    }
}
