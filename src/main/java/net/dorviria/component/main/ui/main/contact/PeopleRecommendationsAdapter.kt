package net.dorviria.component.main.ui.main.contact

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import contactlist.ContactList
import app.contacts.ContactListItem
import app.factory.UserIconBinder
import app.actionlog.ActionLogger
import resource.toText

class PeopleRecommendationsAdapter(
    private val items: List<ContactListItem.PeopleRecommendationItem>,
    private val userIconImageBinder: UserIconBinder,
    private val actions: ContactList.Listener,
    private val actionLogger: ActionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PeopleRecommendationViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        val viewHolder = holder as PeopleRecommendationViewHolder
        val item = items[position]
        viewHolder.skillName.text = item.skillTag.name.localize().toText(holder.itemView.context)
        viewHolder.peopleCount.text = item.peopleCount.toString()
        // zip stops at the shorter list, so more than three icons are ignored and with fewer, the
        // trailing slots keep whatever they last showed.
        for ((userIcon, iconView) in item.photoIcons.zip(viewHolder.userIcons)) {
            userIconImageBinder.bindIcon(iconView, userIcon, null)
        }
        // The listener is reset on every bind so a recycled row reports its current item's tag.
        viewHolder.itemView.setOnClickListener {
            actions.onClickSkillTagFromPeopleRecommendation(item.skillTag)
        }
    }

    override fun getItemCount(): Int = items.size
}
