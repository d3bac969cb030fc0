/*
 * Changes a post's visibility on the server, then refreshes the post through PostUpdateAction. The
 * result is a Single of Unit that succeeds only when both steps succeed.
 */
package app.post.action

import android.content.Context
import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.post.item.PostVisibility
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostPublicityUpdateAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val realmManager: RealmProvider, private val postFetchAction: PostUpdateAction) : ThreeArgUseCase<Context, String, PostVisibility, Unit> {

    override fun getSingle(context: Context, postId: String, postPublicity: PostVisibility): Single<Unit> {
        // andThen subscribes to the refresh only after the visibility update completes. A failed
        // update skips the refresh and fails the Single.
        return apiProvider.get()
            .updatePostPublicity(postId, postPublicity.value)
            .andThen(postFetchAction.getSingle(PostId(postId)))
    }
}
