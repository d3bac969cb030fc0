package app.contacts.shared

/**
 * Display state of the shared contact list (mode and loading), held by ContactListController.
 */
interface SharedContactsState
