package base.app.ui.onair.event.entry

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import callback3.ExchangeListener
import event.info.EventEntryInfo
import net.eightapp.R

/**
 * Shows an entry's info in the entry layout (dialog_event_entry): the viewing URL, the privacy
 * policy (only when there is one, its links clickable) and the enter button's label, which asks for
 * consent when a policy is shown; the enter button reports to [callback].
 */
class EventEntryInfoBinder(private val callback: ExchangeListener) {

    fun bind(layout: View, info: EventEntryInfo) {
        layout.findViewById<TextView>(R.id.viewing_url_text).text = info.viewingUrl
        val policy = info.privacyPolicy.getOrNull()
        with(layout.findViewById<TextView>(R.id.privacy_policy_text)) {
            isVisible = policy != null
            text = policy
            movementMethod = LinkMovementMethod.getInstance()
        }
        layout.findViewById<TextView>(R.id.button_text).setText(
            if (policy == null) R.string.on_air_event_entry_view_button
            else R.string.on_air_event_entry_confirm_and_view_button
        )
        layout.findViewById<View>(R.id.enter_button).setOnClickListener {
            callback.exchangeAndEnter(info.viewingUrl)
        }
    }
}
