/*
 * Item list of company list rows, with no members of its own.
 */
package app.company.vp

import app.items.ItemList

interface CompanyListEvents : ItemList<CompanyListItem>
