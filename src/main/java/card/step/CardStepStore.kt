package card.step

import io.reactivex.rxjava3.core.Flowable

/**
 * get reads the current step synchronously, read returns it through Flowable, and setStep replaces it.
 */
interface CardStepStore {
    fun get(): CardCreationStep

    fun read(): Flowable<CardCreationStep>

    fun setStep(step: CardCreationStep)
}
