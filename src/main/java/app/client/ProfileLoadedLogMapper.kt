/*
 * Formats an exchanging person as a log line marking a loaded profile.
 */
package app.client

object ProfileLoadedLogMapper : (ExchangingPerson<*>) -> String {
    override fun invoke(exchangingPerson: ExchangingPerson<*>): String {
        return "profile_loaded:$exchangingPerson"
    }
}
