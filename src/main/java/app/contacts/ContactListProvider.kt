/*
 * Supplies the current contact list each time get is called.
 */
package app.contacts

interface ContactListProvider {
	fun get(): ContactList
}
