/*
 * Declares a career entry form with writable dates, notice text and mail flag, read-only friend
 * ids, and an enum naming each field.
 */
package career

import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import time.range.TimeRange

interface CareerForm {
    fun resetField(careerPeriod: TimeRange)

    var careerFrom: CareerDate

    var careerTo: CareerDate

    var noticeComment: String

    var isEnableNotificationMail: Boolean

    val friendIds: List<CardId>

    enum class CareerField {
        CAREER_FROM,
        CAREER_TO,
        NOTICE_COMMENT,
        IS_ENABLE_NOTIFICATION_MAIL,
        FRIEND_IDS
    }
}
