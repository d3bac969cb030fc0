package clicklisteners

import android.view.View
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter

/**
 * Click on the chat room footer's template icon (kind 4): closes the stamp layout and opens or
 * closes the template list.
 */
class TemplateIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as ChatRoomFooterIconsPresenter).toggleTemplateContainer()
    }
}
