/*
 * Wires a comment screen: the header views follow the header source, a counter follows the comment
 * field, and a tap hands the text to the message sender. Both subscriptions go to the auto-dispose
 * delegate, so they end when it disposes; each call to bind adds a new pair.
 */
package app.messaging

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import app.factory.UserIconBinder
import app.person.detail2.PersonDetailHeaderProvider
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class SubscriptionManager(
    private val context: Context,
    private val sessionHolder: UserIconBinder,
    private val eventTracker: PersonDetailHeaderProvider,
    private val messageSender: MessageSender
) : AutoDisposable by (AutoDisposeDelegate()) {

    /**
     * Shows the person's icon, name and company from the header, counts the comment's characters
     * as they are typed and sends the comment as it stands when the send button is tapped.
     */
    fun bind(view: View) {
        val icon = view.findViewById<CircleImageView>(R.id.user_icon)
        val name = view.findViewById<TextView>(R.id.user_name)
        val company = view.findViewById<TextView>(R.id.company_name)
        val comment = view.findViewById<EditText>(R.id.comment_input)
        val count = view.findViewById<TextView>(R.id.comment_count)
        val send = view.findViewById<View>(R.id.send_button)
        // startWithItem pushes the current header first, so the views are filled at once rather
        // than on the first change.
        eventTracker.observeChanges()
            .startWithItem(eventTracker.getValue())
            .subscribe { header ->
                sessionHolder.bindIcon(icon, header.icon, null)
                name.text = header.name
                company.text = header.companyName
            }
            .autoDispose()
        // textChanges emits the current text on subscribe, so the count starts at the existing
        // length, e.g. 0 for an empty field.
        comment.textChanges()
            .subscribe { count.text = it.length.toString() }
            .autoDispose()
        // The text is read at tap time, so edits made after typing are included.
        send.setOnClickListener { messageSender.send(comment.text.toString()) }
    }
}
