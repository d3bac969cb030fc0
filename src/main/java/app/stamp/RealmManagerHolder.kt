/*
 * Holds one RealmProvider so it can be passed around as one object.
 */
package app.stamp

import app.model5.RealmProvider

class RealmManagerHolder(
    val realmManager: RealmProvider
)
