/*
 * Reads scanner requesters from the scanner API, saves an emitted item to preferences through
 * saveProfile, and completes with Unit.
 */
package app.account2

import api.client.ApiProvider
import api.client.ScannerApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Single

class LoadCachedProfileUseCase(
    override val scope: UseCaseDispatcher,
    private val profileRepository: AppPreferences,
    private val cache: ApiProvider<ScannerApi>
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        // getScannerRequesters is invoked when getSingle runs, before anything subscribes.
        val requesters = cache.get().getScannerRequesters()
        val withCallbacks = ObservableDoOnEach(
            requesters,
            { profileRepository.saveProfile(it) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // firstOrError takes the first item, which saveProfile has already stored, and then
        // disposes the upstream, so at most one item is saved; an empty stream fails with
        // NoSuchElementException.
        return ObservableMap(withCallbacks) { Unit }.firstOrError()
    }

}
