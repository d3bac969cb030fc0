package app.tag.ui

import android.content.Context
import app.image.glide.ImageLoader2
import app.image.glide.loadImage
import app.tag.resolve
import galrilia.EditingSkillTagGroupItem
import net.eightapp.R

/**
 * Binds one skill tag group header of the skill tag editing list: the group's icon, its name,
 * and an arrow that points up while the group is expanded and down while it is closed.
 */
class GroupHeaderBinder(
    private val context: Context,
    private val imageLoader: ImageLoader2
) {
    fun bind(holder: GroupHeaderViewHolder, group: EditingSkillTagGroupItem) {
        imageLoader.loadImage(group.groupIcon, holder.groupIcon)
        holder.groupName.text = group.groupName.resolve(context)
        holder.expandImage.setImageResource(if (group.isExpand) R.drawable.arrow_up_icon else R.drawable.arrow_icon)
    }
}
