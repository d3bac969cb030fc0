/*
 * The four home tabs that HomeTabHolder and HomeTabChangeSubject carry.
 */
package home.card

enum class HomeTab {
    HOME, CONTACTS, CAREER, MY_PAGE
}
