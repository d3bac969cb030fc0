/*
 * Fills the comment preview of a feed item. When the item has no comment, the view is hidden.
 * Otherwise it binds the publisher's icon, name and subtitle, the message with links and mentions,
 * the more indicator, and the click and long-click handlers. Person and company publishers take
 * separate branches with different icons. Names and icons open either a person's profile or a
 * company page.
 */
package app.post.item2

import android.view.View
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.post.item.FeedItem
import app.post.item.FeedItem.CommentItem
import app.post.item.FeedItem.Publisher
import app.post.view.CommentViews
import postactions.CardPostItemActions
import app.text.LinkMovementHandler
import app.view.setRightDrawable
import app.view.setRightDrawableSized
import app.view.setVisibleOrGone
import core.option.None

/**
 * コメント部分のデータバインディングロジック
 */
class PostCommentBinder(
    private val userIconImageBinder: UserIconBinder,
    private val companyLogoIconImageBinder: CompanyLogoBinder,
    private val mentionableMessageBinder: MentionSpanBinder,
    @JvmField val postItemListActions: CardPostItemActions,
) {
    fun bind(
        viewHolder: CommentViews,
        postItem: CommentItem,
    ) {
        val comment = postItem.comments.getOrNull()
        if (comment == null) {
            viewHolder.itemView.visibility = View.GONE
            return
        }

        viewHolder.itemView.visibility = View.VISIBLE

        when (val publisher = comment.publisher) {
            is Publisher.Person -> {
                with(viewHolder) {
                    userIcon.visibility = View.VISIBLE
                    // INVISIBLE keeps the unused icon's space, so the row layout does not shift
                    // between person and company comments.
                    companyIcon.visibility = View.INVISIBLE
                    userIconImageBinder.bindIcon(userIcon, publisher.icon, null)

                    name.text = publisher.name
                    // Draws the status icon to the right of the name at a size of 20 by 20.
                    name.setRightDrawableSized(publisher.statusIcon, 20, 20)

                    companyNameDepartmentTitle.text = publisher.companyNameDepartmentAndTitle

                    name.setOnClickListener {
                        postItemListActions.openPersonProfile(publisher.personId, None)
                    }
                    userIcon.setOnClickListener {
                        postItemListActions.openPersonProfile(publisher.personId, None)
                    }
                }
            }

            is Publisher.Company -> {
                with(viewHolder) {
                    companyIcon.visibility = View.VISIBLE
                    userIcon.visibility = View.INVISIBLE

                    companyLogoIconImageBinder.bindCompanyLogo(companyIcon, publisher.icon)

                    name.text = publisher.name
                    // Zero clears any status drawable left by an earlier person binding of a
                    // recycled row.
                    name.setRightDrawable(0)

                    // Emptied so that a recycled row does not keep a person's company, department
                    // and title text.
                    companyNameDepartmentTitle.text = ""

                    name.setOnClickListener { postItemListActions.openCompanyPage(publisher.companyId) }

                    companyIcon.setOnClickListener { postItemListActions.openCompanyPage(publisher.companyId) }
                }
            }

            else ->
                error("comment publisher should not be system")
        }

        with(viewHolder.message) {
            // Link taps in the message go to openUrl. Clickable and long-clickable are turned off
            // after this line, because assigning a movement method makes a TextView clickable.
            movementMethod = LinkMovementHandler { action -> postItemListActions.openUrl(action) }
            isClickable = false
            isLongClickable = false
        }
        // A tap on a mention opens the mentioned person's profile.
        mentionableMessageBinder.bindMentions(viewHolder.message, comment.message) {
            postItemListActions.openPersonProfile(
                it,
                None
            )
        }

        // More shows only when the item counts two or more comments. For example, a count of 1
        // hides it.
        viewHolder.more.setVisibleOrGone(postItem.count > 1)
        // A long press goes to PostItemLongClickListener with this binder, the item and the shown
        // comment. A plain tap opens the post detail.
        viewHolder.itemView.setOnLongClickListener(PostItemLongClickListener(this, postItem, comment))
        viewHolder.itemView.setOnClickListener { postItemListActions.openPostDetail(postItem as FeedItem.StatusItem) }
    }
}
