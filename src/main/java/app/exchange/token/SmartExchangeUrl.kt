/*
 * Pairs the QR code URL with the virtual card URL.
 */
package app.exchange.token

data class SmartExchangeUrl(
        val qrCodeUrl: String,
        val virtualCardUrl: String
)
