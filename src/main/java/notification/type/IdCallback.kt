/*
 * Receives one long id value through a single callback method.
 */
package notification.type

interface IdCallback {
    fun onIdReceived(value: Long)
}
