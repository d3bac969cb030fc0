package app.mention

import app.post.item.EventSharePostItem
import app.action2.ActionId
import app.post.item.FeedItem
import core.option.Option
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.mention.MentionableMessage

/**
 * Navigation from the items of the post detail screen (its comments and post bodies).
 */
interface PostCommentActions {
    /** Opens the post's image viewer at [index]. */
    fun openPostImage(images: Option<FeedItem.Image>, index: Int)

    /** Opens the detail of the post that an event share post shares. */
    fun goEventSharePostDetailAction(postItem: EventSharePostItem)

    /** Opens the list of pending cards, from the weekly linked users post. */
    fun showAllPendingCardsScreen()

    /** Opens a person's profile, from a person named in the post. */
    fun openPersonProfile(personId: PersonId, actionIdOpt: Option<ActionId>)

    /** Opens a company's page, from a company's comment. */
    fun openCompanyPage(companyId: CompanyId)

    /** Opens a link of a comment's text. */
    fun openUrl(url: String)

    /** The message button of a person's comment: writes to that person. */
    fun openMessage(personId: PersonId)

    /** The message button of a company's comment. */
    fun openCompanyMessage()

    /** Likes the comment, or takes the like back when the viewer already liked it. */
    fun toggleCommentLike(postId: PostId, comment: FeedItem.Comment)

    /** The long press of a comment: its options (copy, report, delete). */
    fun showCommentOptions(postId: PostId, comment: FeedItem.Comment)

    /** Posts [message] (its text and mentions) as the viewer's comment on the screen's post. */
    fun sendComment(message: MentionableMessage)
}
