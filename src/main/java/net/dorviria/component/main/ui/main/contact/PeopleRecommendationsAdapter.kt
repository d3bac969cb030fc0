package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contact.SkillTagListHolder
import app.core.util.toJson
import app.tag.resolve
import app.contacts.ContactListItem
import app.factory.UserIconBinder
import app.actionlog.ActionLogger

class PeopleRecommendationsAdapter(
    private val items: List<ContactListItem.PeopleRecommendation>,
    private val userIconImageBinder: UserIconBinder,
    private val actions: SkillTagListHolder.SkillTagListener,
    private val actionLogger: ActionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PeopleRecommendationViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        val viewHolder = holder as PeopleRecommendationViewHolder
        val item = items[position]
        viewHolder.skillName.text = item.skillTag.name.toLocalizedText().resolve(holder.itemView.context)
        viewHolder.peopleCount.text = item.peopleCount.toString()
        // Only as many icons as there are slots are shown; slots without an icon are hidden.
        for ((index, iconView) in viewHolder.userIcons.withIndex()) {
            val userIcon = item.photoIcons.getOrNull(index)
            iconView.visibility = if (userIcon != null) View.VISIBLE else View.GONE
            if (userIcon != null) userIconImageBinder.bindIcon(iconView, userIcon, null)
        }
        // The listener is reset on every bind so a recycled row reports its current item's tag.
        // The tap is logged before navigation, so the log entry exists even if opening the list
        // leaves the screen.
        viewHolder.itemView.setOnClickListener {
            actionLogger.logActionJson(999030001, mapOf("skill_tag_id" to item.skillTag.id.value).toJson())
            actions.openSkillTagList(item.skillTag)
        }
    }

    override fun getItemCount(): Int = items.size
}
