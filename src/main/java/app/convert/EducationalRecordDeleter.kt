package app.convert

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Deletes one of the own educational records (by its id) on the server, then reloads the own
 * profile so the stored records follow.
 */
class EducationalRecordDeleter(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val realmProvider: RealmProvider,
) : OneArgUseCase<String, Unit> {

    override fun getSingle(arg: String): Single<Unit> =
        apiProvider.get().deleteEducationalRecord(arg)
            .andThen(Single.defer { app.educationalrecord.reloadOwnProfile(apiProvider, realmProvider) })
            .map { Unit }
            .subscribeOn(Schedulers.io())

    /** Runs the delete of the record [recordId]; listeners of the dispatcher get the result. */
    fun executeWith(recordId: String): Disposable = execute(recordId)
}
