/*
 * Contract for sending exchanged messages, checking readiness and observing incoming ones.
 */
package app.cytatia

import io.reactivex.rxjava3.core.Observable

interface ExchangeMessageChannel {
	fun send(message: Exchanged)
	fun isReady(): Boolean
	fun observe(): Observable<Exchanged>
}
