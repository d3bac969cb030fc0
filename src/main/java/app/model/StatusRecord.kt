/*
 * Realm status row keyed by an integer code whose default is Transition2's UNKNOWN value.
 */
package app.model

import io.realm.RealmObject
import transition.Transition2
import io.realm.annotations.PrimaryKey

open class StatusRecord : RealmObject() {

    @PrimaryKey
    var code: Int = Transition2.Unknown.UnknownTransitionKind.UNKNOWN.value
    var message: String = ""
}
