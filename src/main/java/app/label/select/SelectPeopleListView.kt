/*
 * Lists selectable people and shows selected and total counts, both updated on the UI thread.
 */
package app.label.select

import androidx.annotation.UiThread
import app.items.ItemList

interface SelectPeopleListView : ItemList<SelectPeopleToLabelPersonListItem> {

    @UiThread
    fun updateSelectedCount(count: Int)

    @UiThread
    fun updateTotalCount(count: Int)
}
