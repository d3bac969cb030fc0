package app.person4

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import app.callbacks3.SwitchCallback
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.database.DatabaseProvider
import app.chat3.ActionConsumer as ApplyDelegate
import app.card.edit.EmailValidationOrMemoCallable
import app.keystore.KeyPackageSource
import mappers.DiscardResponseMapper
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.person.PersonId
import core.option.Option
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Creates a memo for a person, optionally with a photo given as an Option<Uri>.
 */
class MemoWithPhotoCreator(
    override val scope: ScreenStateDispatcher,
    val peopleApi: ApiProvider<PeopleApi>,
    val context: Context,
    val dijon: KeyPackageSource,
    val memoDao: MemoStore,
    val zalmeVoDao: ZalmeVoDao,
    val databaseHelper: DatabaseProvider,
    val cardSQLiteAdapter: CardSqliteDataSource
) : ThreeArgUseCase<PersonId, String, Option<Uri>, Any> {

    override fun getSingle(personId: PersonId, memo: String, uri: Option<Uri>): Single<Any> {
        // The memo text and uri are validated or prepared first; the later steps only run on that
        // result.
        val fromCallable = io.reactivex.rxjava3.core.Single.fromCallable(EmailValidationOrMemoCallable(this, memo, uri, 1))
        // The prepared value is switched into a person-scoped call keyed by personId.
        val switched = fromCallable.flatMapObservable(SwitchCallback(this, personId, 1) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)
        // personId is applied again here so the follow-up step knows which person the memo belongs
        // to.
        val withCallbacks = switched.doOnNext(ApplyDelegate(this, personId, 2))
        // The response is discarded through DiscardResponseMapper, so callers only learn whether
        // the whole chain succeeded.
        return withCallbacks.map<Any>(DiscardResponseMapper.INSTANCE).singleOrError().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
