/*
 * Read-only view of the career values: each has a current-value property, and the mail flag,
 * friend ids and both dates also have RxJava Observable streams.
 */
package career

import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import io.reactivex.rxjava3.core.Observable

interface CareerFormState {

    fun observeEnableNotificationMail(): Observable<Boolean>

    val isEnableNotificationMail: Boolean

    fun observeFriendIds(): Observable<List<CardId>>

    fun observeCareerFrom(): Observable<CareerDate>

    fun observeCareerTo(): Observable<CareerDate>

    val careerFrom: CareerDate

    val careerTo: CareerDate

    val notice: String

    val friendIds: List<CardId>
}
