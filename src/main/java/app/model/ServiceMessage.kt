package app.model

/**
 * One entry of the service message list ("service_messages" of the API): the message id, its
 * title and HTML body, when it opens, where it is shown (location), whether the user has read it,
 * and the deep link it leads to (empty when none).
 */
data class ServiceMessage(
    val id: Long,
    val title: String,
    val body: String,
    val openingDatetime: String,
    val location: Int,
    val read: Boolean,
    val deepLink: String,
)
