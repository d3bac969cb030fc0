package net.dorviria.common.ui.personDetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.actionlog.ActionLogger
import app.colleague.ProfileItem.ActionItem.ContactAction.MapAction
import app.listeners.DialogCallbacks
import app.view.UiUtils
import starterpack.StarterPackIntentFactory

/**
 * Binds the address row of a card's info list: a tap opens the address in a map app (geo: query,
 * as the company page's address does), a long press copies it.
 */
class MapActionBinder(
    private val context: Context,
    private val rowStyle: StarterPackIntentFactory,
    private val actionLogger: ActionLogger
) {

    fun bindMapAction(views: DialogCallbacks, action: MapAction) {
        rowStyle.bindViewHolder(views, action)
        val address = action.address.address
        views.infoText.text = address
        views.rootView.setOnClickListener {
            action.actionId.getOrNull()?.let { actionLogger.logScreenView(it) }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }
        views.rootView.setOnLongClickListener {
            UiUtils.copyToClipboard(context, address, 0)
            true
        }
    }

    fun bind(views: DialogCallbacks, action: MapAction) = bindMapAction(views, action)
}
