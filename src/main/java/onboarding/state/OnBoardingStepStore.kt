/*
 * Persists the onboarding card-creation step as an integer in shared preferences. `read` emits the
 * stored step first and again on each change to that key, keeping only the latest step under
 * backpressure. `setStep` writes the integer that `get` maps back to a step.
 */
package onboarding.state

import card.step.CardStepStore
import card.step.CardCreationStep
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Flowable

class OnBoardingStepStore(
    private val sharedPreferences: AppPreferences
) : CardStepStore {

    override fun read(): Flowable<CardCreationStep> =
        sharedPreferences.observeChanges()
                .filter { it.second == SharedKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP.name }
                .map { get() }
                .startWithItem(get())
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)

    override fun get(): CardCreationStep {
        val stepValue = sharedPreferences.getInt(
                SharedKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP,
                CardCreationStep.NO_ACCOUNT.value
        )

        // Linear scan for the step whose value matches. When nothing is stored, the NO_ACCOUNT
        // default matches; any other unmatched integer falls through to the exception.
        for (step in CardCreationStep.values()) {
            if (step.value == stepValue) return step
        }

        throw IllegalArgumentException("Unexpected on boarding step ($stepValue) is given.")
    }

    override fun setStep(value: CardCreationStep) {
        sharedPreferences.putInt(SharedKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP, value.value)
    }
}
