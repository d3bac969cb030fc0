package app.state

import app.items.ItemList
import app.search2.SearchResultItem

/**
 * The recently accessed cards shown above the search results.
 */
interface RecentCardSource : ItemList<SearchResultItem.Person>
