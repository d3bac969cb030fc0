/*
 * Creates an educational record, then reloads the own profile into the local store, emitting the
 * new record's id only after that reload has been written.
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

/**
 * Adds an educational record to the own profile, then reloads the own profile; gives the new
 * record's id.
 */
class AddEducationalRecordUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val realmProvider: RealmProvider,
) : OneArgUseCase<EducationalRecord, String> {

    /**
     * Null dates are sent as empty strings; the id is kept across the reload, and a failed reload
     * fails the run although the record already exists on the server.
     */
    override fun getSingle(arg: EducationalRecord): Single<String> =
        apiProvider.get()
            .createEducationalRecord(arg.kind, arg.school, arg.faculty, arg.degree, arg.dateFrom.toParam(), arg.dateTo.toParam())
            .firstOrError()
            .map { it.recordId() }
            .flatMap { id -> reloadOwnProfile(apiProvider, realmProvider).map { id } }
            .subscribeOn(Schedulers.io())
}
