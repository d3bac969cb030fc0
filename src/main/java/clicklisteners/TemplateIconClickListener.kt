package clicklisteners

import android.view.View

/**
 * Click on the chat room footer's template icon (kind 4): closes the stamp layout and opens or
 * closes the template list.
 */
class TemplateIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    /** The footer that owns the template icon. */
    interface Target {
        fun toggleTemplateContainer()
    }

    override fun onClick(view: View) {
        (target as Target).toggleTemplateContainer()
    }
}
