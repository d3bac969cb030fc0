/*
 * Loads a person of the Eight or Friend kind from the server by zipping six Singles (card, social
 * accounts, photo, memos, exchange dates, tags) into one Results. SavePersonalDataConsumer gets
 * those Results with this syncer, the id and the kind. saveCard, saveSocialAndExchange and
 * saveTags each write one part of the Results into a given SqlDatabase. Other kinds are refused
 * before any request is built.
 */
package app.person4

import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.sqlite.PersonLabelStore
import app.database.DatabaseProvider
import app.database.SqlDatabase
import json.getLong as readLong
import json.getString as readString
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson.PersonKind
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Option
import app.persons2.PersonPhotoUseCase
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import io.reactivex.rxjava3.core.Single

class PersonDetailSyncer(
    override val scope: ScreenStateDispatcher,
    val peopleApi: ApiProvider<PeopleApi>,
    @JvmField val databaseHelper: DatabaseProvider,
    @JvmField val cardDao: CardSqliteDataSource,
    @JvmField val personDao: PersonDao,
    @JvmField val memoDao: MemoStore,
    val labellingDao: PersonLabelStore,
    @JvmField val zalmeVoDao: ZalmeVoDao,
    val loadPhotoUrlUseCase: PersonPhotoUseCase
) : TwoArgUseCase<PersonKind, Long, Unit> {

    fun loadPerson(personKind: PersonKind, personId: Long): Single<Unit> {
        // Any other kind throws here, while the Single is being built, so the caller gets the
        // exception directly rather than as an error of the Single.
        val cardNodeSingle: Single<JsonNode> = when (personKind) {
            // singleOrError makes the Single fail if the response stream is empty or emits more
            // than one value.
            PersonKind.Eight -> peopleApi.get().getEightCards(personId).singleOrError()
            PersonKind.Friend -> peopleApi.get().getFriendCard(personId).singleOrError()
            else -> throw IllegalArgumentException("personKind is $personKind")
        }
        // Friend kinds get NullNode, which saveSocialAndExchange reads as having no Facebook url.
        val socialNodeSingle: Single<JsonNode> =
            if (personKind == PersonKind.Eight) peopleApi.get().getSocialAccounts(personId).singleOrError()
            else Single.just<JsonNode>(NullNode.instance)
        // Only the Eight kind asks for a photo; Friend kinds get None, so no photo uri is stored.
        val photoSingle: Single<Option<Uri>> =
            if (personKind == PersonKind.Eight) loadPhotoUrlUseCase.getSingle(PersonId(personId))
            else Single.just<Option<Uri>>(None)
        val memoNodeSingle = peopleApi.get().getPersonalMemos(personId)
        val exchangeNodeSingle: Single<JsonNode> = peopleApi.get().getContactExchangeDates(personId).singleOrError()
        val tagNodeSingle: Single<JsonNode> = peopleApi.get().getTags(personId).singleOrError()

        // Results is built from the six values in argument order, and the failure of any one
        // Single fails the whole result.
        val allResultsSingle: Single<Results> = Single.zip(
            cardNodeSingle, socialNodeSingle, photoSingle, memoNodeSingle, exchangeNodeSingle, tagNodeSingle,
            ::Results
        ) as Single<Results>
        // SingleDoOnSuccess is built directly and skips the assembly hook; the consumer sees the
        // Results before map turns them into Unit, and if it throws, the Single fails.
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(allResultsSingle, SavePersonalDataConsumer(this, personId, personKind)).map { }
    }

    fun saveCard(db: SqlDatabase, personKind: PersonKind, personId: Long,
                 cardNode: JsonNode, cardIds: MutableList<Long>): Card? {
        // The delete and resetPerson run before any insert, and also for the Profile kind, which
        // only throws afterwards.
        CardSqliteDataSource.store.deleteByPersonId(db, personId)

        // The statement is compiled once and reused for every card in the loop below; "replace
        // into" overwrites a row that has the same key.
        val statement = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")

        personDao.resetPerson(personId)

        return when (personKind) {
            PersonKind.Eight -> {
                // Keeps the last card that was stored; every stored card id is collected.
                var lastCard: Card? = null
                // If "eight_cards" is missing, get returns null and the loop throws. Example: with
                // three cards where the second insert returns null, the ids of the first and third
                // are added and the third card is returned.
                for (cardJson in cardNode.get("eight_cards")) {
                    val insertedCard = CardSqliteDataSource.store.insertCardFromJson(
                        statement, cardJson.get("eight_card"), Card.CardKind.Eight)
                    if (insertedCard != null) {
                        cardIds.add(insertedCard.cardId)
                        lastCard = insertedCard
                    }
                }
                lastCard
            }
            // A Friend card is returned as is, possibly null, and its id is never added to
            // cardIds.
            PersonKind.Friend -> CardSqliteDataSource.store.insertCardFromJson(
                statement, cardNode.get("friend_card"), Card.CardKind.Friend)
            PersonKind.Profile -> throw IllegalArgumentException()
        }
    }

    fun saveSocialAndExchange(
        db: SqlDatabase,
        personKind: PersonKind,
        personId: Long,
        facebookNode: JsonNode,
        exchangeNode: JsonNode,
        photoUri: Option<Uri>
    ) {
        // The url is the "address" of the first social account whose provider_name is "facebook";
        // when none is found, an empty string is stored.
        val facebookUrl = if (!facebookNode.isNull) {
            facebookNode.get("social_accounts").asSequence()
                .map { it.get("social_account") }
                .find { it.get("provider_name").asText() == "facebook" }
                ?.let { n ->
                    val imageUrl = n.get("image_path").asText()
                    val facebookUrl = n.get("address").asText()
                    facebookUrl
                }
        } else {
            null
        }
        // A response without "contact" makes contactNode null before readString is called.
        val contactNode = exchangeNode.get("contact")
        val exchangedAt = readString(contactNode, "contact_datetime_from")
        PersonDao.upsertPerson(
            db,
            personId,
            personKind,
            exchangedAt,
            facebookUrl ?: "",
            photoUri.getOrNull()?.toString())
    }

    fun saveTags(db: SqlDatabase, personId: Long, tagNode: JsonNode) {
        // Each tag's LabelId is read from its nested "tag" id, in response order; an empty "tags"
        // list passes an empty list to replaceLabels.
        val labelIds = tagNode.get("tags").map { tag -> LabelId(readLong(tag.get("tag"), "id")) }
        labellingDao.replaceLabels(db, PersonId(personId), labelIds)
    }

    override fun getSingle(personKind: PersonKind, personId: Long): Single<Unit> = loadPerson(personKind, personId)

    /**
     * The field order must match the zip arguments in loadPerson, because ::Results takes them by
     * position and four of the fields share the JsonNode type.
     */
    data class Results(
        @JvmField val cardsNode: JsonNode,
        @JvmField val socialNode: JsonNode,
        @JvmField val photoUrl: Option<Uri>,
        @JvmField val memoNode: JsonNode,
        @JvmField val exchangeNode: JsonNode,
        @JvmField val tagNode: JsonNode
    )
}
