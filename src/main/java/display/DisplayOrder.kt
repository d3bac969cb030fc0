package display

import android.content.Context
import app.locale.isJa

/**
 * The order in which a card's department and title are shown. Japanese puts the department before
 * the title (the layout's own order); other languages show the title first.
 */
object DisplayOrder {
    @JvmStatic
    fun isStandard(context: Context): Boolean = isJa(context)
}
