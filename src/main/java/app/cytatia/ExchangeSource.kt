package app.cytatia

import java.io.Serializable

/** Where a card exchange screen was opened from; travels in the exchange intent. */
interface ExchangeSource : Serializable
