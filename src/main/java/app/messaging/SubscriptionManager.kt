package app.messaging

import android.content.Context
import app.factory.UserIconBinder
import app.person.detail2.PersonDetailHeaderProvider
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Auto-dispose behaviour comes from an AutoDisposeDelegate created per instance, so one manager's
 * disposals never affect another's.
 */
class SubscriptionManager(
    private val context: Context,
    private val sessionHolder: UserIconBinder,
    private val eventTracker: PersonDetailHeaderProvider,
    private val messageSender: MessageSender
) : AutoDisposable by (AutoDisposeDelegate())
