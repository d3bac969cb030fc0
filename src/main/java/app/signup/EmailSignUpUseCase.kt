/*
 * Signs a user up by email. createSingle runs three requests at once through zip: the sign-up
 * itself, a birthday update, and a job description update that uses the head line stored in the
 * onboarding preferences. Only after all three succeed does it request the job change intention,
 * and then it emits Unit.
 */
package app.signup

import app.card.getStringOrDefault as prefStringOrDefault
import app.dispatch5.ProgressUseCase
import app.dispatch5.UseCaseDispatcher
import app.onboarding.OnboardingStatusStore
import io.reactivex.rxjava3.core.Single.zip
import usecase.JobChangeIntentionProvider
import app.domain.usecase.BirthdayUpdater
import app.domain.usecase.JobDescriptionUpdater
import app.account3.SignUpUseCase
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject

/**
 * メールによるユーザー登録。
 */
class EmailSignUpUseCase @Inject constructor(
    val session: UseCaseDispatcher,
    val emailAuth: SignUpUseCase,
    val birthDateValidator: BirthdayUpdater,
    val onboadingStates: OnboardingStatusStore,
    val headLineService: JobDescriptionUpdater,
    val profileHandler: JobChangeIntentionProvider
) : ProgressUseCase<String, String, String, Date?, Unit> {
    override val scope: UseCaseDispatcher get() = session

    override fun createSingle(email: String, password: String, passwordCheck: String, date: Date?): Single<Unit> {
        // Any error ends the Single and skips profileHandler. With a null date, Single.just(Unit)
        // takes the birthday update's place.
        return zip(
            emailAuth.getSingle(email, password, passwordCheck),
            if (date == null) Single.just(Unit) else birthDateValidator.getSingle(date),
            headLineService.getSingle(prefStringOrDefault(onboadingStates.prefs, "KEY_HEAD_LINE", "")),
            { r1, r2, _ ->}
        ).flatMap { profileHandler.getSingle() }.map { Unit }
    }
}
