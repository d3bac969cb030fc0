package app.cytatia

import zb.m_2

/**
 * Channel for exchange messages; check isReady before relying on send.
 */
interface ExchangeMessageChannel {
	fun send(message: Exchanged)
	fun isReady(): Boolean
	fun observe(): m_2<Exchanged>
}
