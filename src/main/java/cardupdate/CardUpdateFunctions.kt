package cardupdate

import app.card.edit.CardEditUseCase
import app.card.edit.toApiText
import app.card.edit.toCard
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.person.PersonId

/**
 * The second step of [CardEditUseCase] (kind 0), given the email diff of the first: sends every
 * field of my card to the server (friends are noticed; a changed email asks for an activation
 * mail), writes the edit into the stored profile card, reloads my cards and status, and gives the
 * diff as the result.
 */
class CardUpdateFunctions(
    private val useCase: CardEditUseCase,
    private val cardId: CardId,
    private val info: EditingCardInfo,
    private val kind: Int
) : Function<Pair<CardEditUseCase.Result.Diff, Boolean>, SingleSource<CardEditUseCase.Result>> {

    override fun apply(emailDiff: Pair<CardEditUseCase.Result.Diff, Boolean>): SingleSource<CardEditUseCase.Result> {
        check(kind == 0) { "unknown kind $kind" }
        return useCase.userProvider.get().updateCard(
            cardId.value,
            info.name,
            info.nameReading,
            info.mail,
            info.companyName,
            info.companyNameReading,
            info.department,
            info.title,
            info.postCode,
            info.address,
            info.companyPhoneNumber.number,
            info.departmentPhoneNumber.number,
            info.directPhoneNumber.number,
            info.companyFaxNumber.number,
            info.phoneNumber.number,
            info.url,
            info.dateFrom.toApiText(),
            info.dateTo.toApiText(),
            1,
            if (emailDiff.second) 1 else 0
        )
            .andThen(Completable.fromAction { saveLocally() })
            .andThen(Single.merge(useCase.analytics.refresh(), useCase.scheduler.getSingle()).ignoreElements())
            .toSingleDefault(CardEditUseCase.Result(emailDiff.first))
    }

    /** The edit goes into the stored profile card; observers of the card and its person hear of it. */
    private fun saveLocally() {
        val card = useCase.profileRepository.database.runInTransaction { db ->
            val stored = CardSqliteDataSource.store.findCard(db, cardId.value, Card.CardKind.Profile)
                ?: throw IllegalStateException("card must not be null")
            info.toCard(stored).also { CardSqliteDataSource.store.insertCard(db, it) }
        }
        useCase.editDao.emitSingleChange(card.cardKind, card.cardId)
        useCase.cardDao.updatePerson(PersonId(card.personId))
    }
}
