/*
 * Models chat list rows as a sealed set of kinds, each with a fixed integer view type. Rows backed
 * by a message also implement Dated. They build a Calendar from the message timestamp on first
 * access, so any two can be compared by calendar day.
 */
package app.chat.list

import app.chat.list.Dated.DateComparator
import app.chat4.FenraBexPreviewState
import app.model.MessageRecord
import app.model.ThreadRecord
import java.util.Calendar
import net.dorviria.domain.chat.RoomId

/**
 * Each subclass fixes viewType through this constructor argument, and the sealed hierarchy lets a
 * when over ListItem be exhaustive.
 */
sealed class ListItem(val viewType: Int) {

    /**
     * One shared instance with view type 0 that carries no data and is not Dated.
     */
    object Divider : ListItem(0)

    /**
     * A user or scout message that cannot be placed as mine or another's (no sender, or a sender
     * of unknown kind); it shows as a message of unknown kind (view type 1).
     */
    object Unresolved : ListItem(1)

    class DateItem(val message: MessageRecord) : ListItem(1), Dated {
        /**
         * Built on the first read of date and then reused. Calendar.getInstance uses the default
         * time zone, so messages at 23:59 and 00:01 local time count as different days.
         */
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar get() = this.lazyDate.value
    }

    /**
     * RoomItem and RoomRefItem wrap the same ThreadRecord type and differ only in view type, 2
     * versus 3. Neither is Dated.
     */
    class RoomItem(val room: ThreadRecord) : ListItem(2)

    class RoomRefItem(val room: ThreadRecord) : ListItem(3)

    class TimeItem(val message: MessageRecord) : ListItem(4), Dated {
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar
            get() = this.lazyDate.value
    }

    /**
     * Besides the message, this row carries its room id and a member FenraBexPreviewState.
     */
    class MessageItem(
        val message: MessageRecord,
        val roomId: RoomId,
        val member: FenraBexPreviewState
    ) : ListItem(5), Dated {
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar
            get() = this.lazyDate.value
    }

    /**
     * ImageItem, LinkItem and FileItem repeat MessageItem's lazy date and same-day logic with view
     * types 6, 7 and 8.
     */
    class ImageItem(val message: MessageRecord) : ListItem(6), Dated {
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar
            get() = this.lazyDate.value
    }

    class LinkItem(val message: MessageRecord) : ListItem(7), Dated {
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar
            get() = this.lazyDate.value
    }

    class FileItem(val message: MessageRecord) : ListItem(8), Dated {
        private val lazyDate: Lazy<Calendar> = lazy {
            Calendar.getInstance().also {
                it.timeInMillis = message.timestamp
            }
        }

        override fun isSameDay(other: Dated): Boolean = DateComparator.isSameDay(this, other)

        override val date: Calendar
            get() = this.lazyDate.value
    }

}
