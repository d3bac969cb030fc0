/*
 * Holds the Realm provider that ContactListRepository uses to run write transactions.
 */
package app.contacts.list

import app.model5.RealmProvider

class SharedContactsHelper (val realmManager: RealmProvider)
