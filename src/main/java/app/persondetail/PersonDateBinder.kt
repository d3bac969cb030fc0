package app.persondetail

import android.content.Context
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import app.deeplink.DateFormatter
import app.locale.isJa
import persondetail.PersonDetailNavigator
import app.ui.MemoItemViews
import app.view.CardImageLoader as ContextOwner
import app.view.ViewUtils

/**
 * Binds an exchange-date profile row. Either constructor may be used, but bind casts context to
 * Context, so the ContextOwner form fails there unless that object is also a Context.
 */
class PersonDateBinder {
    private val context: Any
    private val actions: PersonDetailNavigator
    private val listener: ActionLogger

    constructor(
        contextOwner: ContextOwner,
        actions: PersonDetailNavigator,
        listener: ActionLogger,
    ) {
        context = contextOwner
        this.actions = actions
        this.listener = listener
    }

    constructor(
        context: Context,
        personDetailActions: PersonDetailNavigator,
        listener: ActionLogger,
    ) {
        this.context = context
        actions = personDetailActions
        this.listener = listener
    }

    fun bind(
        viewHolder: MemoItemViews,
        item: ProfileItem.ExchangeDateItem,
    ) {
        val date = item.date
        // The name view (label before the date) is shown except in Japanese; the count view below uses
        // the opposite test, so exactly one of the two is visible.
        val titleVisible = !isJa(context as Context)
        ViewUtils.setVisible(viewHolder.nameView, titleVisible)

        val dateString = DateFormatter.format(date, context as Context)
        with(viewHolder.bodyView) {
            text = dateString
            // A tap logs the action and opens the exchange-date editor for this date.
            setOnClickListener {
                listener.logIntCode(999020009)
                actions.openExchangeDateEditor(date, item.isLinked)
            }
        }
        // A long press anywhere on the row copies the formatted date string, not the raw date.
        viewHolder.rootView.setOnLongClickListener(
            { app.view.UiUtils.copyToClipboard(context as Context, dateString, 0); true }
        )

        val visible = isJa(context as Context)
        ViewUtils.setVisible(viewHolder.countView, visible)
    }
}
