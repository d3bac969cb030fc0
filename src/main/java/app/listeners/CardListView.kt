package app.listeners

import android.content.Context
import android.view.View
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import app.colleague.ProfileItem.TagItem.TagHeaderItem.TagHeaderTitle
import net.eightapp.R

/**
 * Binds the header row of a person's tag section (skill tags or my tags): its title with the tag
 * count, the tag names, the add button and the expand arrow.
 */
class CardListView(
    private val context: Context,
    @JvmField val actions: CardListViewFactory,
    private val actionLogger: ActionLogger
) {
    /** What the tag section header asks of its screen. */
    interface CardListViewFactory {
        fun openTagEditor(tagType: ProfileItem.TagItem.TagType)

        fun onShowAllTapped(tagType: ProfileItem.TagItem.TagType)
    }

    fun bind(holder: TagSectionViews, item: ProfileItem.TagItem.TagHeaderItem) {
        val label = context.getString(
            if (item.tag == ProfileItem.TagItem.TagType.SKILL) R.string.skill_tag else R.string.skill_tab_my_tags
        )
        val title = item.title
        holder.tagSectionTitle.text = if (title is TagHeaderTitle.TagCountTitle) "$label ${title.count}" else label
        // With no tags the message invites the user to add one; otherwise it lists them.
        holder.tagSectionMessage.text = if (item.tagNames.isEmpty()) {
            context.getString(if (item.tag == ProfileItem.TagItem.TagType.SKILL) R.string.add_skill_tags else R.string.add_my_tag)
        } else {
            item.tagNames.joinToString(", ")
        }
        holder.addButton.visibility = if (item.canEdit) View.VISIBLE else View.GONE
        holder.addButton.setOnClickListener { actions.openTagEditor(item.tag) }
        holder.arrowIcon.visibility = if (item.tagNames.isEmpty()) View.GONE else View.VISIBLE
        holder.arrowIcon.rotation = if (item.isExpanded) 180f else 0f
        // Tapping the header expands the section; a header with no tags ignores the tap.
        holder.rootView.setOnClickListener { if (item.tagNames.isNotEmpty()) actions.onShowAllTapped(item.tag) }
    }
}
