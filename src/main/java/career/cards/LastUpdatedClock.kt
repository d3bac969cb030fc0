package career.cards

import core.option.Option
import java.time.LocalDateTime

/**
 * Stores the time of the last update. get returns an empty Option until a time has been set.
 */
interface LastUpdatedClock {

    fun setLastUpdated(date: LocalDateTime)
    fun get(): Option<LocalDateTime>

    /** Forgets the stored time: get() is empty again. */
    fun clear()
}
