/*
 * Models the kinds of rows a card list can show: headers, an add-card row, dividers, spacers and
 * item content.
 */
package career.cards

import androidx.annotation.StringRes
import app.taltatia.TaltaTiaItem

sealed class CardListItem {
    data class ContentHeader(@StringRes val titleResId: Int) : CardListItem()
    data class AddCard(val isEnabled: Boolean) : CardListItem()
    object Divider : CardListItem()
    object Spacer : CardListItem()
    /**
     * Wraps a TaltaTiaItem; the two subclasses differ only in whether the row counts as draggable.
     */
    sealed class TaltaTiaItemContent : CardListItem() {
        abstract val taltaTiaItem: TaltaTiaItem

        data class DraggableContent(override val taltaTiaItem: TaltaTiaItem) : TaltaTiaItemContent()
        data class NonDraggableContent(override val taltaTiaItem: TaltaTiaItem) : TaltaTiaItemContent()
    }
}
