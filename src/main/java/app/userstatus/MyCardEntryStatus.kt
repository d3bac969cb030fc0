package app.userstatus

/**
 * Where the user's own card stands: not uploaded yet, then the entry steps of the uploaded card
 * (the same codes as the card's entry status), until the entry is finished or has failed.
 */
enum class MyCardEntryStatus(val value: Int) {
    BEFORE_UPLOAD(10),
    BEFORE_THUMBNAIL(20),
    BEFORE_SEND_ENTRY(30),
    SENT_ENTRY(31),
    FINISHED_ENTRY(40),
    FAILED(41);

    /** The card's entry is finished: the user is known by a registered card. */
    val isAuthorized: Boolean get() = this == FINISHED_ENTRY

    companion object {
        /** A code not listed here counts as not uploaded. */
        fun fromValue(value: Int): MyCardEntryStatus =
            values().firstOrNull { it.value == value } ?: BEFORE_UPLOAD
    }
}
