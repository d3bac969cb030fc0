package app.contacts.shared

/**
 * Source of the total number of contacts shared with the user, held by ContactListController.
 */
interface SharedContactCount
