/*
 * Holds a RealmProvider so it can be passed around as one object.
 */
package app.realm.sharedlink

import app.model5.RealmProvider

class RealmManagerHolder(val realmManager: RealmProvider)
