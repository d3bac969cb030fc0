/*
 * Sends the profile card settings form and then reloads card history. getSingle first checks the
 * career dates and reads the selected registration kind from its StateWrapper. It then calls
 * SendProfileCardUseCase and chains StatusLoader.load() after it, so history loads only once the
 * send succeeds.
 */
package net.dorviria.component.upload_card.usecase

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.domain.usecase.StatusLoader
import career.CareerForm
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import onboarding.settings.StateWrapper
import io.reactivex.rxjava3.core.Single

class SendSettingsProfileCardUseCase

constructor(
    override val scope: ScreenStateDispatcher,
    private val sendProfileCardUseCase: SendProfileCardUseCase,
    private val profileCardSettings: CareerForm,
    private val selectedCardRegistrationKindStorage: StateWrapper,
    private val cardHistoryStore: StatusLoader

) : SingleUseCase<Unit> {
    // A single shared instance, so subscribers can match the error by identity.
    object CareerDateException : Exception()

    override fun getSingle(): Single<Unit> {
        /**
         * Either date may be null; the order check below runs only when both are present.
         */
        val endDate = profileCardSettings.careerTo.toDate()
        val startDate = profileCardSettings.careerFrom.toDate()

        /**
         * Rejects a career whose start date is after its end date, before anything is sent; the
         * error is returned inside the Single rather than thrown.
         */
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            return Single.error(CareerDateException)
        }

        val comment = profileCardSettings.noticeComment
        /**
         * An empty kind is thrown right away while the Single is being built, unlike the date
         * error, which is delivered inside the Single.
         */
        val registrationKind = selectedCardRegistrationKindStorage.getValue().let {
            when (it) {
                None -> throw IllegalStateException("selectedCardRegistrationKind is None")
                is Some -> it.value
            }
        }
        val singleUseCase = sendProfileCardUseCase.sendProfileCard(
            startDate, endDate, comment, registrationKind, profileCardSettings.friendIds.map { it.value }.toLongArray()
        )
        /**
         * The result is whatever load() emits; a failed send skips the reload and passes its error
         * on.
         */
        return SingleFlatMap(singleUseCase) {
            cardHistoryStore.load()
        }
    }
}
