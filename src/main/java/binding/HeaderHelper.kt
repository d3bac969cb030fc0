package binding

import android.view.View
import app.colleague.LinkStatus
import app.colleague.ProfileCardItem
import app.colleague.ProfileCardItem.ProfileCardHeader
import app.factory.UserIconBinder
import app.person2.ClickableEmail
import core.option.Some
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

/**
 * Binds the header of the profile card detail: name, user icon (its tap shows it full screen), Eight link icon, the phone and
 * mail shortcuts (shown only when the card has a number / an address) and the action button
 * (text, icon, enabled) whose tap goes to the listener with the exchange status.
 */
class HeaderHelper(
    private val userIconBinder: UserIconBinder,
    private val listener: Listener
) {

    interface Listener {
        fun onPhoneClick(phones: List<PhoneNumber>)
        fun onMailClick(email: ClickableEmail)
        fun onActionButtonClick(personId: PersonId, exchangeStatus: ProfileCardItem.ExchangeStatus)
        fun onUserIconClick(userIcon: net.dorviria.domain.user.UserIcon)
    }

    fun bindData(holder: ProfileCardDetailViewHolder.Header, item: ProfileCardHeader) {
        holder.nameText.text = when (val name = item.name) {
            is ProfileCardHeader.HeaderName.Name -> name.value
            ProfileCardHeader.HeaderName.EmptyName -> ""
        }
        userIconBinder.bindIcon(holder.userIcon, item.userIcon, null)
        holder.userIcon.setOnClickListener { listener.onUserIconClick(item.userIcon) }

        val linkStatus = item.linkIcon
        if (linkStatus is Some && linkStatus.value != LinkStatus.ME) {
            holder.linkIcon.visibility = View.VISIBLE
            holder.linkIcon.setImageResource(linkStatus.value.imageResId)
        } else {
            holder.linkIcon.visibility = View.GONE
        }

        holder.phoneIcon.visibility = if (item.phones.isEmpty()) View.GONE else View.VISIBLE
        holder.phoneIcon.setOnClickListener { listener.onPhoneClick(item.phones) }

        val email = item.email
        if (email is Some) {
            holder.mailIcon.visibility = View.VISIBLE
            holder.mailIcon.setOnClickListener { listener.onMailClick(email.value) }
        } else {
            holder.mailIcon.visibility = View.GONE
            holder.mailIcon.setOnClickListener(null)
        }

        val button = item.actionButtonInfo
        holder.actionButtonText.setText(button.text)
        holder.actionButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(button.icon ?: 0, 0, 0, 0)
        holder.actionButton.isEnabled = button.isEnable
        holder.actionButton.setOnClickListener {
            listener.onActionButtonClick(item.personId, item.exchangeStatus)
        }
    }
}
