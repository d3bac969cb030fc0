package app.state

import app.items.ItemList
import app.search2.SearchResultItem

/**
 * All rows of one search section, in display order.
 */
interface SectionSource : ItemList<SearchResultItem>
