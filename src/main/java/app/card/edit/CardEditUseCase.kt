/*
 * Runs a card edit as a three-argument use case that yields a Single of Result. The card id and
 * editing info go to a callable that runs on the IO scheduler, and its output then passes through
 * a CardUpdateFunctions step that produces the Result, which holds one of three Diff values.
 */
package app.card.edit

import api.client.ApiProvider
import api.client.MyCardApi
import app.card2.CardStoreHolder as CardSqliteDataStore
import app.profile.card.EmailAuthAction
import cardupdate.CardUpdateFunctions
import app.database.DatabaseProvider as DatabaseQuery
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao as ConnectionType
import net.dorviria.datasource.sqlite.CardSqliteDataSource as EditUseCase
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import app.domain.usecase.StatusLoader as SchedulerProvider
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher

/**
 * 名刺編集用のUseCase
 */
class CardEditUseCase(
    override val scope: UseCaseDispatcher,
    val userProvider: ApiProvider<MyCardApi>,
    val profileRepository: DatabaseQuery,
    val cardDao: ConnectionType,
    val editDao: EditUseCase,
    val analytics: CardSqliteDataStore,
    val scheduler: SchedulerProvider
) : ThreeArgUseCase<CardId, EditingCardInfo, EmailAuthAction, CardEditUseCase.Result> {

    /**
     * Nothing runs until the Single is subscribed. subscribeOn moves the callable onto an io()
     * thread, and the flatMap step runs on whichever thread delivers the callable's success.
     */
    override fun getSingle(
        cardId: CardId,
        editingCardInfo: EditingCardInfo,
        reason: EmailAuthAction
    ): Single<Result> {
        return Single.fromCallable(CardEditCallables(this, cardId, editingCardInfo, 0))
            .subscribeOn(Schedulers.io())
            .flatMap(CardUpdateFunctions(this, cardId, editingCardInfo, 0))
    }

    /**
     * Equality and hash code depend only on diff, so two Results with the same Diff compare equal
     * and hash alike.
     */
    class Result (
        val diff: Diff)
    {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (diff != other.diff) return false

            return true
        }

        override fun hashCode(): Int {
            return diff.hashCode()
        }

        override fun toString(): String {
            return "Result(diff=$diff)"
        }


        /**
         * DispatchAdapter.apply with kind 0 builds a Result from a Diff held as its target.
         */
        enum class Diff {
            NONE,
            EMAIL_ADDRESS,
            EMAIL_ADDRESS_EMPTY
        }
    }

}
