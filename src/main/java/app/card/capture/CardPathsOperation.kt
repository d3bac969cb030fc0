/*
 * Saves a list of image paths through the photo data store on the io scheduler and reports the
 * outcome as a Boolean. The store's returned count decides it: a count of 0 emits false, and 3
 * emits true.
 */
package app.card.capture

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.sqlite.PhotoDataStore

class CardPathsOperation(
    private val dispatcher: ScreenStateDispatcher,
    private val photoDataStore: PhotoDataStore
) : OneArgUseCase<List<String>, Boolean> {

    override fun getSingle(paths: List<String>): io.reactivex.rxjava3.core.Single<Boolean> {
        val saving = io.reactivex.rxjava3.core.Single.fromCallable<Int> {
            photoDataStore.saveImagePaths(paths)
        }
        return saving.map({ savedCount -> savedCount > 0 })
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() = dispatcher
}
