/*
 * Sends a personal memo's text to the people API and, once the server call completes, writes the
 * same memo to the local memo store. The work is exposed as a Single of Unit that the injected
 * dispatcher serves as its scope.
 */
package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import app.database.DatabaseProvider
import app.zalmevo.Memo
import app.sqlite.MemoStore
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher

internal class PersonMemoSource constructor(
    dispatcher: UseCaseDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val memoStore: MemoStore,
    private val databaseProvider: DatabaseProvider,
    private val localDataSource: CardSqliteDataSource
) : OneArgUseCase<Memo, Unit> {
    private val _scope: UseCaseDispatcher

    init {
        this._scope = dispatcher
    }

    override fun getSingle(arg: Memo): io.reactivex.rxjava3.core.Single<Unit> {
        val personId = arg.personId.value
        val memoId = arg.memoId.value
        val text = arg.text
        // The store is updated only after completion, so a failed request leaves the local memo as
        // it was and the error reaches the caller; toSingleDefault turns completion into Unit.
        return apiProvider.get().updatePersonalMemo(personId, memoId, text)
            .doOnComplete { memoStore.update(arg) }
            .toSingleDefault(Unit)
    }

    override val scope: UseCaseDispatcher
        get() {
            return _scope
        }
}
