package app.state

import app.items.ItemList
import app.search2.SearchResult

/**
 * All rows of the service-wide search results (companies, users, their footers and separators),
 * in display order.
 */
interface GroupListSource : ItemList<SearchResult>
