/*
 * Adds country data and a profile card to email sign-up. createSingle zips three Singles: card
 * data for the stored country code, which defaults to "IN"; a profile card send for the current
 * main career, with every other argument null; and the sign-up chain of EmailSignUpUseCase. The
 * result emits once all three succeed.
 */
package app.signup

import app.cache.tasks.CountyCardProvider
import app.card.getStringOrDefault as prefStringOrDefault
import app.dispatch5.ProgressUseCase
import app.dispatch5.UseCaseDispatcher
import app.onboarding.OnboardingStatusStore
import io.reactivex.rxjava3.core.Single.zip
import career.CareerPeriod
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase

class ProfileCardSignUpUseCase @Inject constructor(
    val session: UseCaseDispatcher,
    val onboadingStatus: OnboardingStatusStore,
    val profileCardRepository: CountyCardProvider,
    val sendProfileCardUseCase: SendProfileCardUseCase,
    val emailSignUp: EmailSignUpUseCase
) : ProgressUseCase<String, String, String, Date?, Any> {
    override val scope: UseCaseDispatcher get() = session

    override fun createSingle(email: String, password: String, passwordCheck: String, date: Date?): Single<Any> {
        val country = profileCardRepository.getSingle(
            prefStringOrDefault(onboadingStatus.prefs, "KEY_COUNTRY_CODE", "IN"),
            false
        )
        // A failed card send is replaced with Unit, so only the country fetch or the sign-up can
        // fail the result.
        val sender = sendProfileCardUseCase.sendProfileCard(null, null, null, CareerPeriod.CURRENT_MAIN, null)
            .onErrorResumeNext { Single.just(Unit) }
        return zip(country, sender, emailSignUp.createSingle(email, password, passwordCheck, date)) { _, _, _ -> }
    }
}
