/*
 * Sends the edits of an existing educational record, keyed by its id, then reloads the own profile
 * into the local store; the run completes only after that write.
 */
package app.educationalrecord

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import career.education.EducationalRecord
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Saves the edits of one of the own educational records, then reloads the own profile. */
class UpdateEducationalRecordUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val realmProvider: RealmProvider,
) : OneArgUseCase<EducationalRecord, Unit> {

    /**
     * The update's answer is dropped; Unit is emitted once the reload ends, and a failing reload
     * fails the run even though the edits were already saved.
     */
    override fun getSingle(arg: EducationalRecord): Single<Unit> =
        apiProvider.get()
            .updateEducationalRecord(
                arg.id, arg.kind, arg.school, arg.faculty, arg.degree, arg.dateFrom.toParam(), arg.dateTo.toParam()
            )
            .firstOrError()
            .flatMap { reloadOwnProfile(apiProvider, realmProvider) }
            .map { Unit }
            .subscribeOn(Schedulers.io())
}
