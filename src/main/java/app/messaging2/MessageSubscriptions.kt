package app.messaging2

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.messaging.EnabledBinder
import com.jakewharton.rxbinding4.widget.textChanges
import net.eightapp.R
import app.person.detail2.PersonDetailHeaderProvider
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Holds the context, header provider and sender, and disposes its subscriptions on teardown.
 */
class MessageSubscriptions(
    val context: Context,
    val repository: PersonDetailHeaderProvider,
    val sender: MessageSender
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Fills the two attention texts with the person's name (with the honorific, or a generic
     * phrase when the name is empty), enables the add button only while an email is entered, and
     * sends the entered email when it is tapped.
     */
    fun bind(view: View) {
        val attention1 = view.findViewById<TextView>(R.id.attention_text1)
        val attention2 = view.findViewById<TextView>(R.id.attention_text2)
        val email = view.findViewById<EditText>(R.id.email_input)
        val add = view.findViewById<View>(R.id.add_button)
        repository.observeChanges()
            .startWithItem(repository.getValue())
            .map { it.name }
            .distinctUntilChanged()
            .subscribe {
                val name = if (it.isEmpty()) {
                    context.getString(R.string.exchange_request_check_friend_mail_address_this_person)
                } else {
                    it + context.getString(R.string.feed_create_post_mr_or_mrs)
                }
                attention1.text = context.getString(R.string.exchange_request_check_friend_mail_address_attention_text1, name)
                attention2.text = context.getString(R.string.exchange_request_check_friend_mail_address_attention_text2, name)
            }
            .autoDispose()
        email.textChanges()
            .subscribe(EnabledBinder(add, 1))
            .autoDispose()
        add.setOnClickListener { sender.send(email.text.toString()) }
    }
}
