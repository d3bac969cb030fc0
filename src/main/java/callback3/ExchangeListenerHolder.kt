/*
 * Wraps a single ExchangeListener in a holder whose listener is read-only.
 */
package callback3

class ExchangeListenerHolder(val listener: ExchangeListener)
