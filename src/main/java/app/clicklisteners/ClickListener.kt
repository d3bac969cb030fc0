package app.clicklisteners

import android.view.View
import plusbutton.PlusButtonClickHandler

/**
 * Hands a view click on to the plus button handler of the home card area.
 */
class ClickListener(private val handler: PlusButtonClickHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.onPlusButtonClick()
    }
}
