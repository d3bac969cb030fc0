/*
 * Fills a public-participant row from an entry. The entry's icon variant picks which avatar is
 * drawn and whether the role badge is shown, and then the name and company text are set. Avatars
 * are drawn through the UserIconBinder held by ParticipantIconBinder, each time with null as the
 * third argument. Every branch sets both the badge visibility and its image, so a recycled holder
 * never keeps a badge from the item it showed before.
 */
package app.eventparticipant

import android.view.View
import app.feed.model.EventPersonEntry.Public as PublicEventPerson
import app.feed.model.OnAirIcon.NoOnAirIcon
import app.feed.model.OnAirIcon.Owner as OwnerOnAirIcon
import app.feed.model.OnAirIcon.Participant as ParticipantOnAirIcon
import app.feed.model.OnAirIcon.Speaker as SpeakerOnAirIcon
import app.eventparticipant.ParticipantViewHolder.PublicViewHolder
import net.dorviria.domain.user.UserIcon
import app.view.TextViewHelper

class PublicParticipantBinder(private val participantIconBinder: ParticipantIconBinder) {

    fun bind(viewHolder: PublicViewHolder, item: PublicEventPerson) {
        viewHolder.apply {
            val userIconImageView = userIcon
            val iconView = participantTypeIcon

            // Owner and Speaker show their own badge resource next to the user's avatar.
            // Participant shows the avatar with no badge, and NoOnAirIcon shows UserIcon.NoImage
            // with no badge.
            when (val onAirIcon = item.icon) {
                is OwnerOnAirIcon -> {
                    participantIconBinder.userIconImageBinder.bindIcon(
                        userIconImageView, onAirIcon.userIcon, null
                    )

                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(onAirIcon.iconRes)
                }
                is SpeakerOnAirIcon -> {
                    participantIconBinder.userIconImageBinder.bindIcon(
                        userIconImageView, onAirIcon.userIcon, null
                    )

                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(onAirIcon.iconRes)
                }
                is ParticipantOnAirIcon -> {
                    participantIconBinder.userIconImageBinder.bindIcon(
                        userIconImageView, onAirIcon.userIcon, null
                    )

                    // GONE rather than INVISIBLE, so the hidden badge takes no space in the row.
                    iconView.visibility = View.GONE
                    iconView.setImageDrawable(null)
                }
                NoOnAirIcon -> {
                    participantIconBinder.userIconImageBinder.bindIcon(
                        userIconImageView, UserIcon.NoImage, null
                    )

                    iconView.visibility = View.GONE
                    iconView.setImageDrawable(null)
                }
            }

            name.text = item.name
            TextViewHelper.setTextOrInvisible(companyName, item.companyName)
        }
    }
}
