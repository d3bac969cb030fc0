/*
 * Runs refreshSelfPerson off the calling thread and passes its Single on as the result.
 */
package app.account2

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.schedulers.Schedulers

internal class RefreshPersonUseCase(
    override val scope: UseCaseDispatcher,
    private val repository: AppPreferences
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        // subscribeOn makes the Unit emit on an IO thread, and the flat-map callback that calls
        // refreshSelfPerson runs on that thread.
        val source = Single.just(Unit)
            .subscribeOn(Schedulers.io())
        return SingleFlatMap(source) { repository.refreshSelfPerson() }
    }

}
