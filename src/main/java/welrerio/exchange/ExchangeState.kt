/*
 * States an exchange can be in; each is a plain constant with no data.
 */
package welrerio.exchange

enum class ExchangeState {
    NONE, IN_PROGRESS, SUCCESS,
    IMPOSSIBLE_TO_RETURNED,
    FAILED
}
