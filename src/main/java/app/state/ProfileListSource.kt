package app.state

import app.items.ItemList
import app.search2.PersonSearchResult

/**
 * The colleague search results in display order: person rows, each section closed by a footer row.
 */
interface ProfileListSource : ItemList<PersonSearchResult>
