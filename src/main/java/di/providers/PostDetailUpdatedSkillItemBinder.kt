/*
 * Fills a post about skill tags with a system header showing icon, title and time, the message
 * with mentions, and one inflated row per tagged person. Each row shows the person's icon, name
 * and company, the department and title joined with a space, and the skill names joined by the
 * app's common separator. Tapping a row opens that person's detail through the card post actions.
 */
package di.providers

import app.actionlog.ActionLogger
import android.content.Context
import android.widget.TextView
import net.eightapp.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import postactions.CardPostItemActions
import app.provider2.PostItemMessageBinder
import app.post.item.UpdatedSkillTagPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.tag.resolve as getText
import app.deeplink.SearchTextNormalizer
import app.factory.UserIconBinder
import app.view.UiUtils

/**
 * スキルタグを設定した投稿
 */
internal class PostDetailUpdatedSkillItemBinder(
    private val context: Context,
    private val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val userIconImageBinder: UserIconBinder,
    private val actionLogger: ActionLogger,
    private val postItemListActions: CardPostItemActions,
) {
    fun bind(
        viewHolder: PostDetailUpdatedSkillPostItemViewHolder,
        postItem: UpdatedSkillTagPostItem,
    ) {
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea.value, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)

        // Cleared first so that a reused holder lists only this post's people. With no tagged
        // people the list stays empty.
        viewHolder.personList.removeAllViews()
        postItem.skillTaggedPerson.forEach { person ->
            UiUtils.inflateView(viewHolder.personList, R.layout.post_detail_part_skill_tagged_person, false).also { view ->
                userIconImageBinder.bindIcon(view.findViewById(R.id.user_icon), person.photoImage, null)
                view.findViewById<TextView>(R.id.name).text = person.name
                view.findViewById<TextView>(R.id.company_name).text = person.companyName
                view.findViewById<TextView>(R.id.department_title).let { textView ->
                    textView.text = SearchTextNormalizer.joinWithSeparator(context, person.department, person.title, " ")
                }
                view.findViewById<TextView>(R.id.skill_tag_names).let { textView ->
                    val separator = context.getString(R.string.common_separator)
                    // Each skill name is resolved to text with the context before joining. For
                    // example, three skills give "A", separator, "B", separator, "C", with the
                    // separator string read from resources.
                    textView.text = person.skillNames.joinToString(separator) { it.getText(context) }
                }
                // The listener captures this row's person, so each row opens its own person and
                // not the last one in the loop.
                view.setOnClickListener { postItemListActions.openPersonDetail(person.personId) }
                viewHolder.personList.addView(view)
            }
        }
    }
}
