/*
 * Holds a shared callback that accepts any RealmObject and does nothing with it.
 */
package app.career2

import io.realm.RealmObject

val NoOpRealmCallback: (RealmObject) -> Unit = {}
