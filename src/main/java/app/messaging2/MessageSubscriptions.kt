package app.messaging2

import android.content.Context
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

}
