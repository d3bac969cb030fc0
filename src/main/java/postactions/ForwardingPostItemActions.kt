/*
 * Forwards every PostItemActions call it does not override to an ActivityPostItemActions through
 * Kotlin's by delegation. It implements the CardPostItemActions methods and openPostComments,
 * which the delegate only throws for. Each added method builds one intent from NavigationIntents
 * and starts it on the held activity.
 */
package postactions

import android.app.Activity
import app.actionlog.ActionLogger
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.view.PushMessagingService
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

class ForwardingPostItemActions constructor(
        val activity: Activity,
        val activityIntentResolver: NavigationIntents,
        val postItemActions: ActivityPostItemActions,
        private val actionLogger: ActionLogger,
        private val airshipUtil: PushMessagingService
) : PostItemActions by postItemActions, CardPostItemActions {

    override fun openPersonDetail(personId: PersonId) {
        // Unlike openPersonProfile, there is no own-profile check and no logging.
        activity.startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, ShareScope.EIGHT_USER))
    }

    override fun openPost(postId: PostId) {
        // Logs a fixed action code before opening the detail screen with the flag false.
        actionLogger.logIntCode(999022005)
        activity.startActivity(activityIntentResolver.settingsIntents.getPostDetailIntent(postId, false))
    }

    override fun openPostComments(postId: PostId) {
        airshipUtil.subscribeTopic("post_comment_intent")
        // Uses the same post detail intent as openPost but with the flag true, after subscribing
        // to the post_comment_intent topic.
        val postCommentsIntent = activityIntentResolver.settingsIntents.getPostDetailIntent(postId, true)
        activity.startActivity(postCommentsIntent)
    }

    override fun openPersonCard(personId: PersonId, id: CardId) {
        // Passes the card id so the person detail screen opens on that card.
        val cardIntent = activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, ShareScope.EIGHT_USER, id)
        activity.startActivity(cardIntent)
    }

}
