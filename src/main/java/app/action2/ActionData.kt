/*
 * Pairs an action id with a parameter map, renders the parameters as a JSON-style field list, and
 * treats two instances as equal only when both id and map are equal.
 */
package app.action2

class ActionData(val actionId: ActionId, val param: Map<String, Any>) {
    // Parameters rendered as comma-separated "key":value pairs, string values quoted
    val paramText =  param.map {
        // Example: a map of "a" to "x" and "n" to 3 yields "a":"x","n":3, since only String values
        // get quotes.
        if (it.value is String) {
            """"${it.key}":"${it.value}""""
        } else {
            """"${it.key}":${it.value}"""
        }
    }.joinToString(",")

    override fun toString(): String = "ActionData(actionId=$actionId, param=$param)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionData) return false

        if (actionId != other.actionId) return false
        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionId.hashCode()
        result = 31 * result + param.hashCode()
        return result
    }
}
