/*
 * An exchange token with its publish time. EMPTY has blank strings and no expiry.
 */
package app.exchange.token

import java.util.Date

data class SmartExchangeToken(
        val token: String,
        val publishedAt: String,
        val expiredAt: Date?
) {
    companion object {
        val EMPTY: SmartExchangeToken = SmartExchangeToken("", "", null)
    }
}
