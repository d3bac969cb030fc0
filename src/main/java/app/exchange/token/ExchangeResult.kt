/*
 * One recorded card exchange between a publisher person and a receiver person, with its outcome
 * held in status.
 */
package app.exchange.token

import java.util.Date

data class ExchangeResult(
    val id: String,
    val createdAt: Date,
    val updatedAt: Date,
    val status: ExchangeStatus,
    val exchangedAt: Date,
    val publisherPersonId: Long,
    val receiverPersonId: Long,
    val property: String,
    val tokenId: String,
    val friendCardPersonId: Long?
) {
    /**
     * Numeric codes for the outcomes, in ascending order.
     */
    enum class ExchangeStatus(val value: Int) {
        ALREADY_EXCHANGED(10),
        EXCHANGED_NOW(20),
        SAVED_AS_FRIEND(30);

        companion object
    }
}
