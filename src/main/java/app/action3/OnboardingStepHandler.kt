package app.action3

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import card.step.CardCreationStep
import card.step.CardStepStore
import io.reactivex.rxjava3.core.Single as s_2

class OnboardingStepHandler(
    override val scope: ScreenStateDispatcher,
    val onboardingStep: CardStepStore
) : OneArgUseCase<CardCreationStep, Unit> {

    override fun getSingle(onBoardingBeforeProfileCardCreatedStep: CardCreationStep): s_2<Unit> {
        // The step is stored inside a deferred callable, so nothing runs until the caller
        // subscribes.
        return s_2.fromCallable {
            onboardingStep.setStep(onBoardingBeforeProfileCardCreatedStep)
        }
    }
}
