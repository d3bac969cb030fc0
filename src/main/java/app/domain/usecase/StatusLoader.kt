/*
 * Fetches status data through the remote fetch use case with a null argument and reports only that
 * it arrived.
 */
package app.domain.usecase

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.mapping2.RemoteFetchUseCase

class StatusLoader(
        private val dispatcher : ScreenStateDispatcher,
        private val dataSource : RemoteFetchUseCase
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        // Takes the first emission; if the source completes empty, firstOrError fails with
        // NoSuchElementException.
        val single = dataSource
            .fetch(null)
            .firstOrError()
        return single.map { Unit }
    }

    /** Reloads the status; the same as [getSingle]. */
    fun load(): io.reactivex.rxjava3.core.Single<Unit> = getSingle()
}
