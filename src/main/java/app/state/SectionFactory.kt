package app.state

import app.person2.StringSource
import app.search2.SearchQuery
import app.webview.ValueSource

/**
 * Builds the rows of the user's own search results (app.list.PersonListFactory): [query] is the
 * text of the search box, [updates] the query the local person search runs (set once the personal
 * search store has taken it).
 */
interface SectionFactory {
    fun createSection(query: StringSource, updates: ValueSource<SearchQuery>): SectionSource
}
