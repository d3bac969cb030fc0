package searchtag

/**
 * The kinds of tag the tag search shows, one tab each, in tab order (the ordinal is the page
 * position). Stored by name in the app's preferences.
 */
enum class SearchTagKind {
    SKILL,
    MY_TAG,
}
