package app.mention

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.action2.ActionId
import app.dispatch5.ProgressType
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.post.action.CommentDeleter
import app.post.action.CommentFetchAction
import app.post.action.PostMentionCreator
import net.dorviria.domain.mention.MentionableMessage
import app.post.item.EventSharePostItem
import app.post.item.FeedItem
import app.userstatus.UserStatusRepository
import core.option.Option
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import notification.type.NotificationType
import postactions.PostItemActions

/**
 * The post detail screen's actions (its post body and its comment rows), over the screen's
 * activity: the navigation shared with the feed rows goes through the screen's [postItemActions]
 * (person, company, link, shared event, comment options); the comment like and its taking back
 * go to the post API ([likeComment], [unlikeComment]), as the feed's post like does, behind the
 * same check that the viewer's account may react; a comment written in the screen's comment field is
 * posted to the screen's post ([postId]) by [postComment], behind the same check.
 */
class PostCommentActionsImpl(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val activityIntentResolver: NavigationIntents,
    private val userStatusStore: UserStatusRepository,
    private val showCommentInputUseCase: ShowCommentInputUseCase,
    private val likeComment: CommentFetchAction,
    private val unlikeComment: CommentDeleter,
    private val postItemActions: PostItemActions,
    private val postId: PostId,
    private val postComment: PostMentionCreator,
) : PostCommentActions {

    /** The post's image full screen; the detail shows one image per post. */
    override fun openPostImage(images: Option<FeedItem.Image>, index: Int) {
        val image = images.getOrNull() ?: return
        activity.startActivity(activityIntentResolver.mainIntents.newScaleImageIntent(image))
    }

    override fun goEventSharePostDetailAction(postItem: EventSharePostItem) =
        postItemActions.openEventDetail(postItem.eventId, EventDetailViewType.Default)

    /** The persons not on Eight yet among the week's new cards: the invitation list. */
    override fun showAllPendingCardsScreen() {
        activity.startActivity(activityIntentResolver.eventIntents.createIntentWithoutPeriod())
    }

    override fun openPersonProfile(personId: PersonId, actionIdOpt: Option<ActionId>) =
        postItemActions.openPersonProfile(personId, actionIdOpt)

    override fun openCompanyPage(companyId: CompanyId) = postItemActions.openCompanyPage(companyId)

    override fun openUrl(url: String) = postItemActions.openUrl(url)

    /** The person's profile opened on writing a message to them. */
    override fun openMessage(personId: PersonId) {
        activity.startActivity(
            activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(
                personId, ShareScope.EIGHT_USER, NotificationType.NONE, null
            )
        )
    }

    /** A company's comment names no one to write to: the answer goes into the post's comments. */
    override fun openCompanyMessage() {
        showCommentInputUseCase.execute()
    }

    override fun toggleCommentLike(postId: PostId, comment: FeedItem.Comment) {
        if (!userStatusStore.value.isAuthorized()) {
            DialogShortcuts.showUnauthorized(fragmentManager, "")
            return
        }
        when (comment.isAlreadyLiked) {
            true -> unlikeComment.executeWithProgress(comment.commentId, ProgressType.DELAYED)
            false -> likeComment.executeWithProgress(comment.commentId, ProgressType.DELAYED)
        }
    }

    override fun showCommentOptions(postId: PostId, comment: FeedItem.Comment) =
        postItemActions.showCommentOptions(postId, comment)

    override fun sendComment(message: MentionableMessage) {
        if (!userStatusStore.value.isAuthorized()) {
            DialogShortcuts.showUnauthorized(fragmentManager, "")
            return
        }
        postComment.executeWithProgress(postId, message, ProgressType.DELAYED)
    }
}
