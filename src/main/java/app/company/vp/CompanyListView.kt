/*
 * List view fed with insertion entries that wrap company list rows.
 */
package app.company.vp

import app.items.InsertedList
import app.items.ItemList

interface CompanyListView : ItemList<InsertedList.Insertion<CompanyListItem>>
