/*
 * Sends an edited card's fields to the friend-card API and, once the server accepts them, writes
 * the same info to the local person table. The request is subscribed on a fresh thread and ends in
 * a Single of Unit, so a subscriber sees success only after both steps have run.
 */
package app.card.edit

import api.client.ApiProvider
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import api.client.FriendCardApi
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EditingCardInfoUpdater @Inject constructor(
        override val scope: UseCaseDispatcher,
        val clientProvider: ApiProvider<FriendCardApi>,
        val databaseProvider: DatabaseProvider,
        val cardDb: CardSqliteDataSource,
        val editingDb: PersonDao
) : TwoArgUseCase<CardId, EditingCardInfo, Unit> {

    /**
     * If the request fails, doOnComplete never runs, so the local row keeps its old values and the
     * error reaches the subscriber.
     */
    override fun getSingle(cardId: CardId, editingCardInfo: EditingCardInfo): Single<Unit> {
        // Phone fields send only their number; directPhoneNumber goes as phoneNumber and
        // phoneNumber goes as cellPhoneNumber.
        return clientProvider.get().updateFriendCard(
                cardId = cardId.value,
                name = editingCardInfo.name,
                nameReading = editingCardInfo.nameReading,
                emailAddress = editingCardInfo.mail,
                companyName = editingCardInfo.companyName,
                companyNameReading = editingCardInfo.companyNameReading,
                departmentName = editingCardInfo.department,
                titleName = editingCardInfo.title,
                postCode = editingCardInfo.postCode,
                address = editingCardInfo.address,
                companyPhoneNumber = editingCardInfo.companyPhoneNumber.number,
                departmentPhoneNumber = editingCardInfo.departmentPhoneNumber.number,
                phoneNumber = editingCardInfo.directPhoneNumber.number,
                companyFaxNumber = editingCardInfo.companyFaxNumber.number,
                cellPhoneNumber = editingCardInfo.phoneNumber.number,
                companyHomepage = editingCardInfo.url
        ).subscribeOn(Schedulers.newThread()).doOnComplete {
            // Keep the local copy in step with the server
            editingDb.update(cardId, editingCardInfo)
        }.toSingleDefault(Unit)
    }
}
