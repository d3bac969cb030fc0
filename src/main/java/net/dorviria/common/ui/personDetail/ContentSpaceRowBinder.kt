package net.dorviria.common.ui.personDetail

import android.content.Context
import app.colleague.ProfileItem
import app.listeners.ContentSpaceBinder
import display.DisplayUnits as Dimensions

/** Sets the height of a blank spacer row (ContentSpaceItem.height, in dp). */
class ContentSpaceRowBinder(private val context: Context) {

    fun bindItemHeight(holder: ContentSpaceBinder, item: ProfileItem.ContentSpaceItem) {
        holder.rootView.layoutParams.height = Dimensions.dpToPx(context, item.height)
    }
}
