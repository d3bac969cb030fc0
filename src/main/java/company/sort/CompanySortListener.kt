/*
 * Callback receiving the newly chosen company sort order.
 */
package company.sort

interface CompanySortListener {

    fun onSortChanged(order: CompanySortOrder)
}
