/*
 * A one-argument use case that saves the selected search tag kind into the user settings and
 * completes with Unit once it is written.
 */
package app.tag

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import searchtag.SearchTagKind
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

class TagDataSource(
    override val scope: UseCaseDispatcher,
    val tagStatusStore: UserSettings
) : OneArgUseCase<SearchTagKind, Unit> {


    /**
     * Stores the chosen kind in the settings, on the io scheduler.
     */
    override fun getSingle(param: SearchTagKind): Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            // The assignment runs only when the returned Single is subscribed, so nothing is
            // stored until then.
            tagStatusStore.selectedSearchTagKind = param
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

}
