package career

import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import reactive.Observable2

/**
 * Read side of the career form: each value has a snapshot and an observable stream.
 */
interface CareerFormState {

    fun observeEnableNotificationMail(): Observable2<Boolean>

    val isEnableNotificationMail: Boolean

    fun observeFriendIds(): Observable2<List<CardId>>

    fun observeCareerFrom(): Observable2<CareerDate>

    fun observeCareerTo(): Observable2<CareerDate>

    val careerFrom: CareerDate

    val careerTo: CareerDate

    val notice: String

    val friendIds: List<CardId>
}
