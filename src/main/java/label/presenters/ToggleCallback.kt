/*
 * Handles one row's toggle at a fixed position. Checking calls updateSelectedCount on the holder's
 * store, and unchecking calls updateTotalCount.
 */
package label.presenters

class ToggleCallback(private val holder: LabelStoreHolder, private val position: Int) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            holder.store.updateSelectedCount(position)
        } else {
            holder.store.updateTotalCount(position)
        }
    }
}
