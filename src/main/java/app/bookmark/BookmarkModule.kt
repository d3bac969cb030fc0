package app.bookmark

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import app.sharedpost.PostHintType
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId

/**
 * Intents of the post composer: a new post, a share of a post or of a URL (with the hint the
 * composer shows), and the share of an event on the feed.
 */
class BookmarkModule(private val context: Context) : NavigationIntents.EventIntents {

    /** The event share composer (EventDetailActivity's "share on feed", CreatedEventDialogFragment). */
    override fun eventDetail(eventId: EventId): Intent =
        Intent(context, CreateEventSharePostActivity::class.java)
            .putExtra("EXTRA_KEY_TARGET", Target.NewCreate(eventId))

    /** No caller, and no screen of this app searches for a keyword to post. */
    override fun eventSearch(keyword: String): Intent =
        throw UnsupportedOperationException("no screen of this app opens for eventSearch")

    /** A new post (HomeFragment.createPost): the composer's CREATE mode, which takes no extra. */
    override fun eventHome(): Intent = Intent(context, CreatePostActivity::class.java)

    override fun eventUrl(url: String): Intent = CreatePostActivity.newIntentForUrlShare(context, url)

    override fun eventWithHint(url: String, entryPoint: PostHintType): Intent =
        CreatePostActivity.newIntentForUrlShare(context, url, entryPoint)

    /** Share of a feed post (ActivityPostItemActions.sharePost). */
    override fun eventPost(postId: PostId): Intent =
        CreatePostActivity.newIntentForSharePost(context, postId.rawValue)
}
