/*
 * Fills a skill tag row: resolves the tag name, shows a checkbox image for the selection status
 * and routes row clicks to a listener.
 */
package app.tag.ui

import galrilia.EditingSkillTagItem
import app.tag.resolve
import net.eightapp.R
import net.dorviria.domain.skill.SkillTagID

class SkillTagBinder(val listener: SelectStatusListener) {

    fun bind(viewHolder: TagViewHolder, item: EditingSkillTagItem) {

        val tagName = item.skillTagName.resolve(viewHolder.rootView.context)
        viewHolder.tagNameView.text = tagName

        // The when covers all three statuses, so adding a status stops this from compiling until
        // an image is chosen for it.
        val imageRes = when (item.selectStatus) {
            EditingSkillTagItem.SelectStatus.UN_CHECKED -> R.drawable.list_action_un_checked
            EditingSkillTagItem.SelectStatus.CHECKED -> R.drawable.list_action_checked
            EditingSkillTagItem.SelectStatus.CHECKED_GRAY -> R.drawable.list_action_checked_gray
        }
        viewHolder.checkboxImageView.setImageResource(imageRes)

        // Clicks go back to this binder's listener unless the item is CHECKED_GRAY.
        viewHolder.rootView.setOnClickListener { if (item.selectStatus != EditingSkillTagItem.SelectStatus.CHECKED_GRAY) listener.changeSelectStatus(item.skillTagID, item.selectStatus.reversed()) }
    }

    interface SelectStatusListener {
        fun changeSelectStatus(skillTagID: SkillTagID, selectStatus: EditingSkillTagItem.SelectStatus)
    }
}
