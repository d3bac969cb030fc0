/*
 * Fills the connected-colleagues section of a person-detail screen. bind writes a plural count
 * into the section's date view, makes the title open the full colleagues page, and sets a nested
 * adapter over the item's colleagues. Each row shows an icon, a name and a title/department line,
 * and a tap opens that colleague's profile through the navigator. The adapter and holder are inner
 * classes so they can reach the binder's imageLoader and actions.
 */
package net.dorviria.component.personDetail.ui.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.actionlog.ActionLogger
import app.colleague.ConnectedColleagueItem
import app.colleague.ProfileItem
import app.factory.UserIconBinder
import app.ui.MemoListViews
import textutil.setOptionalText
import app.view.UiUtils
import persondetail.PersonDetailNavigator

import de.hdodenhof.circleimageview.CircleImageView

import net.eightapp.R

class PersonDetailConnectedColleaguesBinder(
        val imageLoader: UserIconBinder,
        val actions: PersonDetailNavigator,
        val dataMapper: ActionLogger,
        val context: Context
) {

    fun bind(viewHolder: MemoListViews, item: ProfileItem.ConnectedColleaguesItem) {
        val colleagues = item.connectedColleagues
        // The plural form is picked from the colleague count, so one colleague and several
        // colleagues get different wording; an empty list passes a count of zero.
        viewHolder.dateView.text = UiUtils.getPluralString(context, R.plurals.people_details_shared_card_colleagues_count, colleagues.size)
        viewHolder.titleView.setOnClickListener { actions.showConnectedColleaguesPage() }
        // A new adapter is created on every bind and replaces any adapter left from a previous
        // item.
        viewHolder.memoList.adapter = ConnectedColleaguesAdapter(colleagues)
    }

    inner class ConnectedColleaguesAdapter(val colleagues: List<ConnectedColleagueItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ConnectedColleaguesViewHolder(parent)
        }

        /**
         * The cast holds because onCreateViewHolder only creates ConnectedColleaguesViewHolder.
         * The click listener is replaced on every bind, so a recycled row opens the colleague it
         * currently shows.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ConnectedColleaguesViewHolder).let {
            val item = this.colleagues[position]
            imageLoader.bindIcon(it.userIconView, item.userIcon, null)
            it.nameView.text = item.name
            it.titleAndDepartmentView.setOptionalText(item.departmentAndTitle)
            // The tap opens the colleague's profile page as a friend's card (personId of the row).
            it.itemView.setOnClickListener { actions.showBeCardAsFriendProfilePage(item.personId) }
        }

        override fun getItemCount(): Int = this.colleagues.size
    }

    inner class ConnectedColleaguesViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.part_connected_colleague_list_item, false)) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val userIconView: CircleImageView = itemView.findViewById(R.id.user_icon)
        val titleAndDepartmentView: TextView = itemView.findViewById(R.id.title_and_department)
    }
}
