/*
 * Wraps Single requests so that each subscription emits Start on requestSubject when subscribed
 * and End when it terminates or is disposed, while pendingCount tracks how many requests are in
 * flight.
 */
package app.webview

import app.dispatch5.ProgressType
import io.reactivex.rxjava3.core.Single
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import java.util.concurrent.atomic.AtomicInteger

class RequestDelayer {
	private val delayedSubject = BehaviorRelay.create<Any>()
		.toSerialized()
	@JvmField val requestSubject = PublishRelay.create<Any>()
		.toSerialized()
	private var pendingCount = AtomicInteger(0)
	
	// Tracks the request's progress from subscription until it terminates.
	fun <T: Any> applyType(single: Single<T>, type: ProgressType): Single<T> {
		// NONE skips tracking: no events are emitted and the count does not change.
		if (type == ProgressType.NONE) return single
		
		val subscribed = single.doOnSubscribe {
			pendingCount.incrementAndGet()
			requestSubject.accept(ProgressEvent.Start(type))
		}
		// doFinally runs after success, error or disposal, so each Start gets exactly one End; for
		// example, two overlapping calls move the count 1, 2, 1, 0.
		return subscribed.doFinally {
			pendingCount.decrementAndGet()
			requestSubject.accept(ProgressEvent.End(type))
		}
	}
	
	companion object {
		@JvmStatic
		fun <T: Any> delayed(requestDelayer: RequestDelayer, single: Single<T>) =
				requestDelayer.applyType(single, ProgressType.DELAYED)
	}

	abstract class ProgressEvent(val type: ProgressType) {
		class Start(type: ProgressType) : ProgressEvent(type)
		class End(type: ProgressType) : ProgressEvent(type)
	}
}
