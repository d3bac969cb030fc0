/*
 * Holds the views of one participant list row, in two kinds: a public row with avatar, role badge,
 * name and company name, and a hidden row with avatar and description. Each subclass inflates its
 * own row layout through UiUtils under the given parent. It then looks up its child views by id
 * once, at construction, so binders only set content. Because the lookups are assigned to non-null
 * properties, a layout lacking one of these ids fails when the holder is constructed, not when it
 * is bound.
 */
package app.eventparticipant

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import app.view.UiUtils

abstract class ParticipantViewHolder(val rootView: View) {

    class PublicViewHolder(parent: ViewGroup) :
        ParticipantViewHolder(UiUtils.inflateView(parent, R.layout.list_item_public_participant, false)) {
        /**
         * Same view as rootView; the lookups below search the inflated row itself.
         */
        val contentView: View = rootView
        val userIcon: CircleImageView =
            contentView.findViewById(R.id.user_icon)
        val participantTypeIcon: ImageView =
            contentView.findViewById(R.id.participant_type_icon)
        val name: TextView =
            contentView.findViewById(R.id.name)
        val companyName: TextView =
            contentView.findViewById(R.id.company_name)
    }

    class HiddenViewHolder(parent: ViewGroup) :
        ParticipantViewHolder(UiUtils.inflateView(parent, R.layout.list_item_hidden_participant, false)) {
        val userIcon: CircleImageView =
            rootView.findViewById(R.id.user_icon)
        val description: TextView =
            rootView.findViewById(R.id.description)
    }

}
