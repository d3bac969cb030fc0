/*
 * Each bind call first styles the row through rowStyle, then sets its text, then sets the click
 * and long-click listeners, which capture the action. Setting them again replaces any listeners
 * left on reused views. A tap first writes to the security logger and only then hands off to
 * contextHolder, which opens the dialer or the mail chooser. The overloaded bind methods let
 * callers pass either kind of action under one name.
 */
package app.listeners

import android.content.Context
import android.view.View
import app.actionlog.ActionLogger
import app.colleague.ProfileItem.ActionItem.ContactAction.MailAction
import app.colleague.ProfileItem.ActionItem.ContactAction.PhoneAction
import app.view.UiUtils
import starterpack.StarterPackIntentFactory

/**
 * Binds the phone and mail rows of a card: the styled icon and text, a tap that logs and opens the
 * dialer or a mail app, and a long press that copies the number or address.
 */
class CardInfoBinder(
    @JvmField val contextHolder: ContextHolder,
    @JvmField val context: Context,
    @JvmField val securityLogger: ActionLogger,
    private val rowStyle: StarterPackIntentFactory
) {
    /**
     * Takes the context first and passes everything on to the primary constructor in its own
     * order.
     */
    constructor(
        context: Context,
        contextHolder: ContextHolder,
        securityLogger: ActionLogger,
        rowStyle: StarterPackIntentFactory
    ) : this(contextHolder, context, securityLogger, rowStyle)

    fun bindPhoneAction(views: DialogCallbacks, action: PhoneAction) {
        rowStyle.bindViewHolder(views, action)
        views.infoText.text = action.phoneNumber.number
        // The tag (mobile, office, ...) shows only when the number carries one.
        val tagMessageResId = action.tagMessageResId.getOrNull()
        // Visibility is set both ways, so reused views do not keep the tag of an earlier number.
        views.tagText.visibility = if (tagMessageResId != null) View.VISIBLE else View.GONE
        if (tagMessageResId != null) views.tagText.setText(tagMessageResId)
        views.rootView.setOnClickListener {
            // Each log entry is written only when its optional value is present; a row with
            // neither still opens the dialer.
            action.securityLogParams.getOrNull()?.let { securityLogger.logPersonView(it.actionId, it.personId) }
            action.actionId.getOrNull()?.let { securityLogger.logScreenView(it) }
            // false marks a tap on the row, as opposed to a pick from the phone menu.
            contextHolder.notifySelected(false, action.phoneNumber)
        }
        views.rootView.setOnLongClickListener {
            UiUtils.copyToClipboard(context, action.phoneNumber.number, 0)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    fun bindMailAction(views: DialogCallbacks, action: MailAction) {
        rowStyle.bindViewHolder(views, action)
        views.infoText.text = action.email.address
        views.rootView.setOnClickListener {
            action.securityLogParams.getOrNull()?.let { securityLogger.logPersonView(it.actionId, it.personId) }
            action.actionId.getOrNull()?.let { securityLogger.logScreenView(it) }
            contextHolder.openMailApp(action.email.address, action.email.buildOpenMailAppTitle(context))
        }
        views.rootView.setOnLongClickListener {
            UiUtils.copyToClipboard(context, action.email.address, 0)
            true
        }
    }

    fun bind(views: DialogCallbacks, action: PhoneAction) = bindPhoneAction(views, action)

    fun bind(views: DialogCallbacks, action: MailAction) = bindMailAction(views, action)
}
