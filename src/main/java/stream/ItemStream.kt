/*
 * Marker interface for an ItemList whose rows are CompanyListRow entries.
 */
package stream

import app.companylist.CompanyListRow
import app.items.ItemList

interface ItemStream : ItemList<CompanyListRow>
