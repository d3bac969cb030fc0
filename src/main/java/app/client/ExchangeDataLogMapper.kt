/*
 * Formats an exchanging person as a log line about created exchange data.
 */
package app.client

object ExchangeDataLogMapper : (ExchangingPerson<*>) -> String {
    override fun invoke(exchangingPerson: ExchangingPerson<*>): String {
        return "exchange data created: $exchangingPerson"
    }
}
