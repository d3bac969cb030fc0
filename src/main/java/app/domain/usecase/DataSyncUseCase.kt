package app.domain.usecase

import api.client.ApiProvider
import api.client.MyCardApi
import app.card.getArray
import app.company3.CompanyFollowersLoader
import io.reactivex.rxjava3.schedulers.Schedulers
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import app.person2.PersonIdRawValueRepository
import net.dorviria.datasource.sqlite.Card
import app.mapping2.PersonDataLoader
import net.dorviria.datasource.sqlite.SQLitePerson
import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId

internal class DataSyncUseCase(
        private val dispatcher: ScreenStateDispatcher,
        private val apiProvider: ApiProvider<MyCardApi>,
        private val cardDao : PersonDao,
        private val contactDao: CardSqliteDataSource,
        private val syncRepository: CompanyFollowersLoader,
        private val profileRepository : PersonDataLoader,
        private val settingsRepository : PersonIdRawValueRepository) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * The local load is built from a query with false as its argument, and that query runs when
     * this method is called, not when the single is subscribed.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        // Runs the card fetch and the local profile load at the same time. Both must succeed
        // before the combined result is stored (storeMyCards). The output is then mapped to a fixed
        // value.
        return io.reactivex.rxjava3.core.Single.zip(
                apiProvider.get().getCards().firstOrError(),
                profileRepository.loadPhotoUrl(cardDao.findMyPerson(false).personId).firstOrError(),
                ::Pair
            )
            // The photo URL is delivered on the main thread; the store and the company loads block.
            .observeOn(Schedulers.io())
            .doOnSuccess { (myCards, photoUrl) -> storeMyCards(myCards, photoUrl) }
            .map { }
    }

    /**
     * Replaces the stored own cards (CARD_KIND 0) by the answer's "my_cards", each own person row
     * getting the photo URL; after the commit the card change is announced, the own person is
     * read again and each card's company is loaded, one after another.
     */
    private fun storeMyCards(myCards: JsonNode, photoUrl: Option<Uri>) {
        val cardIds = ArrayList<Long>()
        val companyIds = ArrayList<CompanyId>()
        val cardNodes = myCards.getArray("my_cards").map { it.get("my_card") }
        val db = contactDao.databaseHelper.database
        // The statement is compiled before the transaction begins and is reused for every card;
        // replace overwrites any row sharing a unique key.
        val statement = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")
        db.beginTransaction()
        try {
            // All own cards are wiped first, so the answer fully replaces them.
            db.delete("CARDS", "CARD_KIND = 0", null)
            // A card the store cannot build from its JSON comes back null and is skipped.
            val cards = cardNodes.mapNotNull { CardSqliteDataSource.store.insertCardFromJson(statement, it, Card.CardKind.Profile) }
            for (card in cards) {
                PersonDao.upsertPerson(db, card.personId, SQLitePerson.PersonKind.from(card.cardKind), "", "", photoUrl.getOrNull()?.toString())
                cardDao.invalidate(PersonId(card.personId))
                cardIds.add(card.cardId)
                // Blank company ids are skipped, so only real companies are loaded after the commit.
                if (card.companyId.isNotEmpty()) companyIds.add(CompanyId(card.companyId))
            }
            db.setTransactionSuccessful()
        } finally {
            statement.close()
            db.endTransaction()
        }
        contactDao.emitChanges(Card.CardKind.Profile, cardIds)
        cardDao.updatePerson(PersonId(settingsRepository.value))
        companyIds.forEach { syncRepository.executeBlocking(it) }
    }
}
