/*
 * Stores the given card creation step when the returned Single is subscribed to.
 */
package app.action3

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import card.step.CardCreationStep
import card.step.CardStepStore
import io.reactivex.rxjava3.core.Single

class OnboardingStepHandler(
    override val scope: ScreenStateDispatcher,
    val onboardingStep: CardStepStore
) : OneArgUseCase<CardCreationStep, Unit> {

    override fun getSingle(onBoardingBeforeProfileCardCreatedStep: CardCreationStep): Single<Unit> {
        // No scheduler is set, so setStep runs on the subscribing thread.
        return Single.fromCallable {
            onboardingStep.setStep(onBoardingBeforeProfileCardCreatedStep)
        }
    }
}
