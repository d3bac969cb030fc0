/*
 * Binds a post listing people who updated their skill tags, with a header, a message, tap and
 * impression hooks, and one inflated row per person. Each row shows the person's icon, name,
 * company, department and title, plus at most MAX_SKILL skill chips. Rows are rebuilt from scratch
 * on each bind. The injected context resolves skill names, joins the department line and converts
 * dp widths to pixels.
 */
package post.item.binding

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.actionlog.ActionLogger
import app.factory.UserIconBinder
import app.post.item.PostItemListener
import app.post.item.UpdatedSkillTagPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostMessageBinder
import app.deeplink.SearchTextNormalizer
import app.tag.resolve
import app.view.setupImpressionTracking
import app.view.UiUtils
import app.view.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import display.DisplayUnits
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder
import postactions.CardPostItemActions

class UpdateSkillPostItemBinder(
    private val context: Context,
    private val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    private val postItemMessageBinder: PostMessageBinder,
    private val postItemListActions: CardPostItemActions,
    private val postItemImpressionLogger: PostItemListener,
    private val userIconImageBinder: UserIconBinder,
    private val actionLogger: ActionLogger,
) {
    fun bind(viewHolder: UpdateSkillPostItemViewHolder, postItem: UpdatedSkillTagPostItem) {
        viewHolder.itemView.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }

        viewHolder.showAll.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }

        postItemHeaderSystemBinder.bind(viewHolder.header, postItem)
        postItemMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        setupImpressionTracking(
            viewHolder.itemView,
            viewHolder.container
        ) { postItemImpressionLogger.onPostItem(postItem) }

        val listContainer = viewHolder.itemList
        // Rows from a previous bind are cleared so a recycled holder does not keep the old list.
        listContainer.removeAllViews()

        postItem.skillTaggedPerson.forEach { userInfo ->
            val itemView = UiUtils.inflateView(listContainer, R.layout.post_item_update_skill, false)
            val userIcon = itemView.findViewById<CircleImageView>(R.id.user_icon)
            userIconImageBinder.bindIcon(userIcon, userInfo.photoImage, null)
            itemView.findViewById<TextView>(R.id.user_name).text = userInfo.name
            itemView.findViewById<TextView>(R.id.company_name).text = userInfo.companyName
            // Department and title are joined with a single space as the separator.
            itemView.findViewById<TextView>(R.id.department).text =
                SearchTextNormalizer.joinWithSeparator(context, userInfo.department, userInfo.title, " ")
            val skillList = itemView.findViewById<LinearLayout>(R.id.skill_list)
            // Only the first MAX_SKILL (2) skills are added, so a person with 3 skills shows two
            // chips.
            userInfo.skillNames.take(MAX_SKILL).forEach { skill ->
                val skillItem = UiUtils.inflateView(
                    skillList,
                    R.layout.post_item_update_skill_name,
                    false
                ) as TextView
                skillItem.text = skill.resolve(context)
                // The width cap of SKILL_NAME_MAX_WIDTH_DP is applied only when the person has
                // more than one skill. A lone skill name is left uncapped.
                if (userInfo.skillNames.size > 1) {
                    skillItem.maxWidth = DisplayUnits.dipIntToPixels(context, SKILL_NAME_MAX_WIDTH_DP)
                }
                skillList.addView(skillItem)
            }
            // The more marker shows only when the skills exceed MAX_SKILL, for example 3 skills
            // against a limit of 2.
            ViewUtils.setVisible(itemView.findViewById(R.id.more), userInfo.skillNames.size > MAX_SKILL)

            // A tap on a person row opens that person's detail, while taps on the row itself and
            // on show all open the post.
            itemView.setOnClickListener { v ->
                postItemListActions.openPersonDetail(userInfo.personId)
            }

            listContainer.addView(itemView)
        }

    }

    /**
     * These limits count skill chips and dp, not pixels. The dp value is converted per bind with
     * the context.
     */
    private companion object {
        const val MAX_SKILL = 2
        const val SKILL_NAME_MAX_WIDTH_DP = 100
    }
}
