package app.model

import io.realm.RealmObject
import transition.Transition2

open class StatusRecord : RealmObject() {

    /**
     * The default is the UNKNOWN transition's value, so an unset code reads as unknown.
     */
    var code: Int = Transition2.Unknown.UnknownTransitionKind.UNKNOWN.value
    var message: String = ""
}
