/*
 * Holds one person row read from SQLite: ids, premium status, kind, exchange time, photo URL and
 * an embedded first card. PersonKind maps integer codes to kinds and to Card.CardKind through the
 * same integer. exchangeTimeMillis parses the exchange time stamp once, on first read, and caches
 * it.
 */
package net.dorviria.datasource.sqlite

import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import premium.PremiumStatus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The default firstCard is built from the personId passed in, so a person created with defaults
 * gets a card tied to -1.
 */
data class SQLitePerson(
        var personId: Long = -1,
        var premiumStatus: PremiumStatus = PremiumStatus.No,
        val personKind: PersonKind = PersonKind.Profile,
        var facebookId: String = "",
        val exchangeTimeStamp: String = "",
        val exchangeYYYYMM: Long = 0,
        var firstCard: Card = Card(personId, 0L, Card.CardKind.Profile, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                1, "", "", EntryStatus.UNKNOWN, 0, 0, "", DeliveryStatus.UNKNOWN, JobType.CURRENT_JOB, false, false),
        var photoUrl: String = "",
        val contactId: Long? = null) {

    enum class PersonKind(val value: Int) {
        Profile(0),
        Eight(1),
        Friend(3);

        companion object {
            @JvmStatic
            fun of(value: Int) = findByValue(value)

            @JvmStatic
            fun from(cardKind: Card.CardKind) = findByValue(cardKind.value)

            /**
             * A value with no matching kind throws IllegalArgumentException, for example 2, which
             * falls between Eight(1) and Friend(3).
             */
            fun findByValue(value: Int) =
                    values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown kind (value: $value).")
        }

        /**
         * Converts through the same integer value that of and from use.
         */
        fun toCardKind() = Card.CardKind.of(this.value)
    }

    val exchangeTimeMillis by lazy {
        // An empty stamp gives 0. Any other stamp must match the pattern with a numeric zone such
        // as +0900, or parse throws ParseException.
        if (exchangeTimeStamp.isEmpty()) 0L else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(exchangeTimeStamp).time
    }

    /** The person's card with the lowest display order (the one the person rows show), as PersonDao reads it. */
    val lowestDisplayOrderCard: Card get() = firstCard
}
