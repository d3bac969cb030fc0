package app.card

import app.model.Booking
import com.google.gson.Gson

/**
 * The image URLs of a hiring requirement, in order. JobMapping stores them in remark as a list of
 * quoted values ("[\"a\", \"b\"]"); nothing stored, or an empty remark, gives no images.
 */
fun Booking.imageUrls(gson: Gson): List<String> {
    val stored = remark?.takeUnless { it.isBlank() } ?: return emptyList()
    return gson.fromJson(stored, Array<String>::class.java)?.toList() ?: emptyList()
}
