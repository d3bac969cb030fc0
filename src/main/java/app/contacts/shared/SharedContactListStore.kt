package app.contacts.shared

/**
 * Store of the shared contact list's sort order, held by ContactListController.
 */
interface SharedContactListStore
