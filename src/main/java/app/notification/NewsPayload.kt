package app.notification

class NewsPayload(map: Map<String, String>) : FirebaseMessage(map) {
    /**
     * Both stay null when absent, unlike payloads that default body to empty.
     */
    val body: String? = map["body"]
    val imageUrl: String? = map["image_url"]
}
