package app.state

import app.items.ItemList
import app.search2.CompanySearchResultListItem

/**
 * The companies found for a search, at most a few rows.
 */
interface FriendListSource : ItemList<CompanySearchResultListItem>
