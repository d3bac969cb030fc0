/*
 * A View callback that shows the message's more button only when the laid-out text has more lines
 * than maxLines allows.
 */
package post.item.binding

import android.view.View
import app.post.view.MessageViewHolder
import app.view.ViewUtils

internal class ExpandToggleListener(
    val expandableItem: MessageViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        val isExpandable = expandableItem.message.maxLines < expandableItem.message.lineCount
        ViewUtils.setExpandButtonVisible(expandableItem.messageMore, isExpandable)
    }

}
