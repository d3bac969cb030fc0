/*
 * Maps each link state to a drawable, while ME carries 0, Android's null resource id.
 */
package app.colleague

import androidx.annotation.DrawableRes
import net.eightapp.R

enum class LinkStatus(@DrawableRes val imageResId: Int) {
    LINKED(R.drawable.icon_eight_blue_20),
    NOTLINKED(R.drawable.icon_eight_light_gray),
    ME(0)
}
