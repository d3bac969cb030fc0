/*
 * Zips two requests: card data for the country code stored in the onboarding preferences, which
 * defaults to "IN", and an upload of the OCR result from CardCollection together with the boolean
 * argument. The result emits once both succeed and fails if either fails.
 */
package app.signup

import app.action3.OcrCardUploader
import app.cache.tasks.CountyCardProvider
import app.card.getStringOrDefault as prefStringOrDefault
import app.dispatch5.OneArgUseCase
import app.webview.value
import app.dispatch5.UseCaseDispatcher
import app.onboarding.OnboardingStatusStore
import io.reactivex.rxjava3.core.Single.zip
import card.step.CardCollection
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SignupCheckUseCase @Inject constructor(
    val session: UseCaseDispatcher,
    val onboadingStatus: OnboardingStatusStore,
    val valueProvider: CardCollection,
    val profileCardRepository: CountyCardProvider,
    val profileCardSender: OcrCardUploader,
) : OneArgUseCase<Boolean, Any> {
    override val scope: UseCaseDispatcher get() = session
    override fun getSingle(arg: Boolean): Single<Any> {
        // valueProvider.value is read when getSingle is called, not when the Single is subscribed.
        return zip(
            profileCardRepository.getSingle(
                prefStringOrDefault(onboadingStatus.prefs, "KEY_COUNTRY_CODE", "IN"),
                false
            ),
            profileCardSender.uploadOcrResult(valueProvider.value, arg),
        ) { _, _ -> }
    }
}
