package net.dorviria.common.ui.personDetail

import android.content.Context
import android.view.View
import app.colleague.ProfileItem.ActionItem.ContactAction.OtherAction
import app.listeners.DialogCallbacks
import app.view.UiUtils
import starterpack.StarterPackIntentFactory

/**
 * Binds a card info row that opens nothing (fax number and other plain entries): the text, its
 * tag when it has one, and a long press that copies the text.
 */
class OtherActionBinder(
    private val context: Context,
    private val rowStyle: StarterPackIntentFactory
) {

    fun bindOtherAction(views: DialogCallbacks, action: OtherAction) {
        rowStyle.bindViewHolder(views, action)
        views.infoText.text = action.text
        val tagMessageResId = action.tagMessageResId.getOrNull()
        views.tagText.visibility = if (tagMessageResId != null) View.VISIBLE else View.GONE
        if (tagMessageResId != null) views.tagText.setText(tagMessageResId)
        views.rootView.setOnClickListener(null)
        views.rootView.setOnLongClickListener {
            UiUtils.copyToClipboard(context, action.text, 0)
            true
        }
    }

    fun bind(views: DialogCallbacks, action: OtherAction) = bindOtherAction(views, action)
}
