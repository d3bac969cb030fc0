/*
 * Item list limited to updated-company rows, with no extra members.
 */
package app.company.vp

import app.items.ItemList

interface UpdatedCompanyListener : ItemList<CompanyListItem.UpdatedCompany> {
}
