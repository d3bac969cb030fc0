/*
 * Entry progress stages keyed by integer codes, which getSummarizedStatus collapses into four
 * broader states.
 */
package app.profile.card

enum class EntryStatus(
    val value: Int
) {
    UNKNOWN(-1),

    BEFORE_THUMBNAIL(20),
    BEFORE_SEND_ENTRY(30),
    SENT_ENTRY(31),

    FINISHED_ENTRY(40),
    FAILED(41);

    companion object {
        @JvmStatic
        fun of(value: Int): EntryStatus {
            for (status in EntryStatus.values()) {
                if (status.value == value) return status
            }
            throw IllegalArgumentException("Unknown status (value: $value).")
        }
    }

    /**
     * An exhaustive when with no else branch, so a new constant fails compilation until it is
     * mapped here; codes 20, 30 and 31 all count as IN_PROGRESS.
     */
    fun getSummarizedStatus(): SummarizedStatus {
        return when (this) {
            UNKNOWN -> SummarizedStatus.UNKNOWN
            BEFORE_THUMBNAIL, BEFORE_SEND_ENTRY, SENT_ENTRY -> SummarizedStatus.IN_PROGRESS
            FINISHED_ENTRY -> SummarizedStatus.FINISHED
            FAILED -> SummarizedStatus.FAILED
        }
    }

    enum class SummarizedStatus {
        UNKNOWN,
        IN_PROGRESS,
        FAILED,
        FINISHED
    }
}

/**
 * getSummarizedStatus() as a property, for Kotlin callers.
 */
val EntryStatus.summarizedStatus: EntryStatus.SummarizedStatus get() = getSummarizedStatus()
