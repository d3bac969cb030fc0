/*
 * Write side for changing the order in which contacts are sorted.
 */
package app.contacts

interface ContactSortOrderSetter {

	fun setSortOrder(sortOrder: ContactSortOrder)
}
