/*
 * Picks the link badge drawable for a person from the share scope and the link state.
 */
package app.person2

import androidx.annotation.DrawableRes
import app.model4.ShareScope
import net.eightapp.R

enum class LinkStatusIcon(@DrawableRes val iconResId: Int) {
    LINKED(R.drawable.icon_eight_blue),
    NOT_LINKED(R.drawable.icon_eight_light_gray),
    /**
     * Holds 0 instead of a drawable id.
     */
    NONE(0);

    companion object {
        /**
         * Any scope other than EIGHT_USER yields NONE whatever isLinked is. For EIGHT_USER, true
         * gives LINKED and false gives NOT_LINKED.
         */
        fun fromKind(kind: ShareScope, isLinked: Boolean) =
            if (kind != ShareScope.EIGHT_USER) {
                NONE
            } else if (isLinked) {
                LINKED
            } else {
                NOT_LINKED
            }
    }
}
