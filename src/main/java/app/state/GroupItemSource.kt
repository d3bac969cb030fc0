package app.state

import app.items.ItemList
import app.search2.SearchResultItem

/**
 * The persons found by a local full-text search.
 */
interface GroupItemSource : ItemList<SearchResultItem.Person>
