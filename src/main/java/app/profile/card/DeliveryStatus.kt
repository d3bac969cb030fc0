/*
 * Delivery progress stored as an integer code. fromValue scans every constant for a matching code
 * and throws IllegalArgumentException when none matches, so each code must stay unique.
 */
package app.profile.card

enum class DeliveryStatus(
    private val value: Int
) {

    UNKNOWN(0),
    NOT_DELIVERY(10),
    PARTIALLY_DELIVERED(20),
    COMPLETED(30);

    fun toInt(): Int {
        return this.value
    }

    fun toLong(): Long {
        return this.value.toLong()
    }

    companion object {
        fun fromValue(`value`: Int): DeliveryStatus {
            for (type in DeliveryStatus.values()) {
                if (type.toInt() == value) {
                    return type
                }
            }
            throw IllegalArgumentException("input value: $value")
        }
    }
}
