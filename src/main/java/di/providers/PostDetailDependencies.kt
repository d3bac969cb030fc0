/*
 * Bundles the context, the post id, the icon, name and content binders, the link handler and the
 * post-detail actions that the rows of one post's detail need. Each click method forwards a tap to
 * exactly one call on the actions object. The like and long-press handlers also pass the post id
 * held here, so one instance serves the one post it was built with.
 */
package di.providers

import android.content.Context
import net.dorviria.domain.post.PostId
import app.person2.PersonIdMatcher
import app.mention.PostCommentActions
import app.post.item2.MentionSpanBinder
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.post.item.FeedItem
import core.option.None
import net.dorviria.domain.person.PersonId

/**
 * Post Detailに必要な依存関係
 */
class PostDetailDependencies(
    val context: Context,
    val postId: PostId,
    val userIconBinder: UserIconBinder,
    val userNameBinder: CompanyLogoBinder,
    val contentBinder: MentionSpanBinder,
    val linkHandler: PersonIdMatcher,
    val postDetailActions: PostCommentActions,
) {
    // The taps of the comment rows (PostDetailAdapter), handed to the screen's actions.
    fun onClickPerson(publisher: FeedItem.Publisher.Person) = postDetailActions.openPersonProfile(publisher.personId, None)

    fun onClickMention(personId: PersonId) = postDetailActions.openPersonProfile(personId, None)

    /**
     * Company publishers open a company page by companyId, while person publishers and mentions
     * open a profile by personId. Message taps split the same way, and the company variant takes
     * no argument.
     */
    fun onClickCompany(publisher: FeedItem.Publisher.Company) = postDetailActions.openCompanyPage(publisher.companyId)

    fun onClickLink(url: String) = postDetailActions.openUrl(url)

    fun onClickMessage(publisher: FeedItem.Publisher.Person) = postDetailActions.openMessage(publisher.personId)

    fun onClickCompanyMessage() = postDetailActions.openCompanyMessage()

    /**
     * The post id comes from this object, not from the comment, so the comment passed in is
     * treated as belonging to that post.
     */
    fun onClickLike(comment: FeedItem.Comment) = postDetailActions.toggleCommentLike(postId, comment)

    fun onLongClickComment(comment: FeedItem.Comment) = postDetailActions.showCommentOptions(postId, comment)
}
