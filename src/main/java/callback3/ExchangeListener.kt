/*
 * A callback interface with one method that takes a passcode string.
 */
package callback3

interface ExchangeListener {

    fun exchangeAndEnter(passcode: String)
}
