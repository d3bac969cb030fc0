/*
 * Deletes one personal memo on the server and, only after that call completes, runs a
 * DeleteMemoTask given this use case and both ids; the caller gets a Single of Unit.
 */
package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import io.reactivex.rxjava3.core.Single

class MemoDeleter(
    override val scope: ScreenStateDispatcher,
    val peopleApi: ApiProvider<PeopleApi>,
    val memoDao: MemoStore,
    val zalmeVoDao: ZalmeVoDao,
    val databaseHelper: DatabaseProvider,
    val cardSQLiteAdapter: CardSqliteDataSource
) : TwoArgUseCase<PersonId, MemoId, Unit> {

    override fun getSingle(personId: PersonId, memoId: MemoId): Single<Unit> {
        // If the delete call fails, the task is skipped and the error reaches the subscriber;
        // toSingleDefault turns a completion into the Unit value.
        val apiCall = peopleApi.get()
            .deletePersonalMemo(personId.value, memoId.value)
            .doOnComplete(DeleteMemoTask(this, memoId, personId))
            .toSingleDefault(Unit)
        return apiCall
    }
}
