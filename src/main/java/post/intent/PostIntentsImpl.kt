/*
 * Builds navigation intents for post screens from the given context. Both detail overloads
 * delegate to PostDetailActivity.createIntent, and the liked-person list intent targets its
 * activity directly.
 */
package post.intent

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.domain.post.PostId
import notification.type.NotificationType

class PostIntentsImpl(private val context: Context) : NavigationIntents.PostIntents {
    /**
     * The push overload always passes NotificationType.NONE, while the kind overload accepts a
     * null postId and always passes false for fromPush.
     */
    override fun getPostDetailIntent(postId: PostId, fromPush: Boolean): Intent =
        PostDetailActivity.createIntent(context, postId, fromPush, NotificationType.NONE)

    override fun getPostDetailIntent(postId: PostId?, kind: NotificationType): Intent =
        PostDetailActivity.createIntent(context, postId, false, kind)

    override fun getPostLikedPersonListIntent(postId: String): Intent {
        return Intent(context, PostLikedPersonListActivity::class.java).apply {
            // The raw string is wrapped in PostId before it is stored under the
            // RECEIVE_KEY_POST_ID extra.
            putExtra("RECEIVE_KEY_POST_ID", PostId(postId))
        }
    }
}
