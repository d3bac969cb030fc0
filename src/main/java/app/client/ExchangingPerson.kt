/*
 * Holds a nearby person's display data together with a typed exchange status, so the type
 * parameter tracks which stage a person is in. withStatus copies every other field into a new
 * instance whose type parameter follows the new status. Statuses form a sealed set: pending and
 * failed carry a token, completed carries a result status, and idle carries nothing. Each status
 * class with a payload defines equality by that payload alone. Two separately created statuses for
 * the same token or result therefore compare equal, which makes the data class's own equality
 * depend on content.
 */
package app.client

import android.net.Uri
import app.exchange.token.ExchangeResult
import app.exchange.token.SmartExchangeToken
import app.time.toDateTime
import core.option.Option

data class ExchangingPerson<S : ExchangingPerson.ExchangeStatus>(
    val personId: Long,
    val status: S,
    val name: String,
    val companyName: String,
    val department: String,
    val title: String,
    val profileImageUrl: Option<Uri>
) {

    fun <T : ExchangeStatus> withStatus(status: T): ExchangingPerson<T> {
        return ExchangingPerson(
            personId = personId,
            status = status,
            name = name,
            companyName = companyName,
            department = department,
            title = title,
            profileImageUrl = profileImageUrl
        )
    }

    sealed class ExchangeStatus {

        class PendingStatus(
            val token: SmartExchangeToken
        ) : ExchangeStatus() {

            /**
             * Parses the token's publishedAt and the given string with toDateTime, and returns
             * true only when the token's time is strictly earlier.
             */
            fun isPublishedBefore(publishedAt: String): Boolean =
                token.publishedAt.toDateTime() < publishedAt.toDateTime()


            /**
             * Equality and hashCode both use only the token, so they stay consistent and instances
             * work as hash keys.
             */
            override fun equals(other: Any?): Boolean {
                return other is PendingStatus && other.token == this.token
            }

            override fun hashCode(): Int {
                return token.hashCode()
            }
        }

        /**
         * A single shared instance, so identity is enough for equality.
         */
        object IdleStatus : ExchangeStatus()

        class CompletedStatus(
            val result: ExchangeResult.ExchangeStatus
        ) : ExchangeStatus() {

            override fun toString(): String {
                return "Completed(result=$result)"
            }

            /**
             * Equal only to another completed status holding an equal result. FailedStatus below
             * follows the same pattern with its token.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                return other is CompletedStatus && this.result == other.result
            }

            override fun hashCode(): Int {
                return result.hashCode()
            }
        }

        class FailedStatus(
            val token: SmartExchangeToken
        ) : ExchangeStatus() {

            override fun toString(): String {
                return "Failed(token=$token)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                return other is FailedStatus && this.token == other.token
            }

            override fun hashCode(): Int {
                return token.hashCode()
            }
        }
    }
}
