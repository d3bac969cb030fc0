package card.step

import zb.f_2

/**
 * get reads the current step synchronously, read returns it through f_2, and setStep replaces it.
 */
interface CardStepStore {
    fun get(): CardCreationStep

    fun read(): f_2<CardCreationStep>

    fun setStep(step: CardCreationStep)
}
