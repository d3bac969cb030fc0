/*
 * Top tab item data whose id is its content, so two items with equal content share an id.
 */
package career.tab

import androidx.annotation.ColorRes
import app.display.DisplayText
import app.identity.Identifiable

data class WelriNorTopTabItem(
    val text: DisplayText,
    @ColorRes val colorResId: Int,
    val welriNorListItem: WelriNorContent,
    val isSelected: Boolean
) : Identifiable {
    override val id: Any = welriNorListItem
}
