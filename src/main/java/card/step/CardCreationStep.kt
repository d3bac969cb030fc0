/*
 * Card creation steps, each carrying a fixed integer from zero to two.
 */
package card.step

enum class CardCreationStep(val value: Int) {

    NO_ACCOUNT(0),
    SELECT_CREATE_CARD_METHOD(1),
    PROFILE_CARD_CREATED(2),

    ;

    companion object Companion
}
