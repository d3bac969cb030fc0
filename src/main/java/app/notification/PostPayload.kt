/*
 * Post notification; its body defaults to empty when absent.
 */
package app.notification

class PostPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val body: String = map["body"] ?: ""
}
