/*
 * Reads the account's event feed in one request and walks it in order, sending each event by its
 * kind to a loader that refreshes the affected person, card or company data, then calls
 * updatePerson or insertPerson for that person. The read position is kept in shared preferences as
 * three keys: the fired-at text, the last id, and the comma-joined applied ids. These keys are
 * written after each event that succeeds. Every load is an RxJava single read with blockingGet, so
 * syncEvents returns only after all loads for the applied events have finished.
 */
package appreset

import android.accounts.NetworkErrorException
import android.content.Context
import android.net.Uri
import app.actionlog.ActionLogger
import app.card2.CardStoreHolder
import app.company3.CompanyFollowersLoader
import app.database.DatabaseProvider
import app.image.glide.ImageLoader2
import app.keystore.KeyPackageSource
import app.mapping2.ExchangeCodeUseCase
import app.mapping2.LoadEightCardsUseCase
import app.net.ApiClient
import app.net.JsonFetcher
import app.person2.PersonIdMatcher
import app.person4.PersonDetailSyncer
import app.person4.PersonHistoryLoader
import app.persons2.PersonPhotoUseCase
import app.post.item2.ImageLoaderHolder
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.sync2.BackgroundSyncEvent
import app.sync2.BackgroundSyncEvent.Kind
import app.sync4.ServiceRunningStatusRepository
import app.view.CardImagePreloader
import app.deeplink.NetworkClient
import com.android.volley.RequestQueue
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson.PersonKind
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import app.sqlite.MemoStore
import supply.Supplier

/**
 * Background sync (BackgroundSyncWorker): reads the account's events fired since the last run
 * and brings the local data of each event's target up to date. The cursor is the last event's
 * firedAt and id, plus the ids already applied at that firedAt (the next read starts at it).
 * A failed read or step stops the run and keeps the cursor, so the next tick tries again.
 */
class EventSyncer(
    private val context: Context,
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val memoDao: MemoStore,
    private val databaseHelper: DatabaseProvider,
    private val jsonFetcher: JsonFetcher,
    private val imageLoader: ImageLoader2,
    private val requestQueue: RequestQueue,
    private val personDetailSyncer: PersonDetailSyncer,
    private val networkClient: NetworkClient,
    private val apiClientProvider: Supplier<ApiClient>,
    private val actionLogger: ActionLogger,
    private val serviceRunningStatusRepository: ServiceRunningStatusRepository,
    private val keyPackageSource: KeyPackageSource,
    private val cardImagePreloader: CardImagePreloader,
    private val imageLoaderHolder: ImageLoaderHolder,
    private val companyFollowersLoader: CompanyFollowersLoader,
    private val cardStoreHolder: CardStoreHolder,
    private val exchangeCodeUseCase: ExchangeCodeUseCase,
    private val personPhotoUseCase: PersonPhotoUseCase,
    private val loadEightCardsUseCase: LoadEightCardsUseCase,
    private val personIdMatcher: PersonIdMatcher,
    private val personHistoryLoader: PersonHistoryLoader
) {

    fun syncEvents() {
        // 全件同期中はその結果を待つ
        if (serviceRunningStatusRepository.isAllSyncRunning()) return
        val preferences = AppPreferences.providePreferences(context)
        val lastFiredAt = preferences.getString(SharedKey.SHARED_KEY_LAST_EVENT_FIREDAT.name, null)
        // Non-numeric pieces are dropped and a missing key gives an empty set: "12,x,15" reads as
        // {12, 15}.
        val appliedIds = preferences.getString(SharedKey.SHARED_KEY_LAST_EVENT_ID_LIST.name, null)
            ?.split(",")?.mapNotNull { it.toLongOrNull() }?.toMutableSet() ?: mutableSetOf()
        // The stored fired-at goes back verbatim as a query value, so it is encoded; without
        // encoding, a '+' in it would be read as a space.
        val url = if (lastFiredAt == null) EVENTS_URL else EVENTS_URL + "?since=" + Uri.encode(lastFiredAt)
        val json = try {
            // Only NetworkErrorException ends the run quietly here; any other exception from the
            // fetch reaches the caller.
            jsonFetcher.fetchJson(url)
        } catch (e: NetworkErrorException) {
            return
        }
        // Holds the fired-at of the last event applied in this run, starting from the stored one.
        var cursor = lastFiredAt
        for (element in json.path("events")) {
            val node = element.path("event")
            val event = BackgroundSyncEvent(node.path("id").asLong(), node.path("fired_at").asText(), Kind.of(node.path("kind").asInt()))
            // The since query starts at the stored time, so events already applied at it come back
            // again. With cursor T and ids {7}, event 7 at T is skipped and event 8 at T is
            // applied.
            if (event.firedAt == cursor && event.id in appliedIds) continue
            // Events after a failed one are not tried in this run, and the saved position stays
            // before the failed event.
            if (!apply(event, node)) break
            // On a new fired-at the set starts over, so it only holds ids at the current cursor
            // time: {7, 8} at T becomes {9} once event 9 at T2 is applied.
            if (event.firedAt != cursor) appliedIds.clear()
            appliedIds.add(event.id)
            cursor = event.firedAt
            // Written after every applied event, so a run that stops part way resumes after the
            // last event whose loads returned.
            preferences.edit()
                .putString(SharedKey.SHARED_KEY_LAST_EVENT_FIREDAT.name, event.firedAt)
                .putString(SharedKey.SHARED_KEY_LAST_EVENT_ID.name, event.id.toString())
                .putString(SharedKey.SHARED_KEY_LAST_EVENT_ID_LIST.name, appliedIds.joinToString(","))
                .apply()
        }
    }

    /** False when the event's data could not be loaded. */
    private fun apply(event: BackgroundSyncEvent, node: JsonNode): Boolean = try {
        // Gives -1 when person_id is missing or not numeric; the person branches below then do
        // nothing, except the Eight card branch.
        val personId = node.path("person_id").asLong(-1L)
        when (event.kind) {
            // 自分の名刺・プロフィール
            Kind.CREATE_EIGHT_CARD, Kind.UPDATE_EIGHT_CARD, Kind.DELETE_EIGHT_CARD,
            Kind.UPDATE_MYCARD_DISPLAY_ORDER, Kind.UPDATE_MY_THEME, Kind.UPDATE_PREMIUM,
            Kind.UPDATE_PROFILE_CAREER_IMAGE_POLICY, Kind.UPDATE_MY_LOGIN_ACCOUNT -> {
                // An Eight card event that names another person is about that Eight user's cards.
                val me = personDao.getMyPersonId(false)
                // A missing id or the own id takes the else branch, which refreshes the own cards.
                if (personId > 0 && personId != me.value) {
                    loadEightCardsUseCase.getSingle(PersonId(personId)).blockingGet()
                    personDao.updatePerson(PersonId(personId))
                } else {
                    cardStoreHolder.refresh().blockingGet()
                    personDao.updatePerson(me)
                }
            }
            Kind.UPDATE_PROFILE_PHOTO -> {
                val me = personDao.getMyPersonId(false)
                personPhotoUseCase.getSingle(me).blockingGet()
                cardImagePreloader.preloadPersonImages(me.value, PersonKind.Profile)
                personDao.updatePerson(me)
            }
            // 相手の名刺・人物
            Kind.UPDATE_FRIEND_CARD, Kind.UPDATE_FRIEND_CARD_REENTRY, Kind.CREATE_PERSON,
            Kind.CREATE_SOCIAL_ACCOUNT, Kind.UPDATE_SOCIAL_ACCOUNT, Kind.DELETE_SOCIAL_ACCOUNT,
            Kind.UPDATE_TAGGED_PEOPLE_FROM_PERSON -> if (personId > 0) {
                // For a person not yet stored, UPDATE_FRIEND_CARD is taken as a Friend and any
                // other kind in this branch as an Eight person.
                val kind = personDao.findPerson(personId, false)?.personKind
                    ?: if (event.kind == Kind.UPDATE_FRIEND_CARD) PersonKind.Friend else PersonKind.Eight
                personDetailSyncer.getSingle(kind, personId).blockingGet()
                cardImagePreloader.preloadPersonImages(personId, kind)
                // Only CREATE_PERSON inserts; the other kinds update an existing person.
                if (event.kind == Kind.CREATE_PERSON) personDao.insertPerson(PersonId(personId))
                else personDao.updatePerson(PersonId(personId))
            }
            Kind.DELETE_PERSON -> if (personId > 0) {
                val db = databaseHelper.openDatabase()
                // Inside runInTransaction the steps run in order: reset the person, delete its
                // cards, then delete its PERSONS row.
                db.runInTransaction {
                    personDao.resetPerson(personId)
                    PersonDao.deleteCards(it, personId)
                    it.delete("PERSONS", "PERSON_ID = ?", arrayOf(personId.toString()))
                }
                personDao.updatePerson(PersonId(personId))
            }
            Kind.UPDATE_MEMO, Kind.UPDATE_EXCHANGE_DATE -> if (personId > 0) {
                personHistoryLoader.getSingle(PersonId(personId)).blockingGet()
                personDao.updatePerson(PersonId(personId))
            }
            Kind.UPDATE_EIGHT_USER_COMPANY_CONNECTION, Kind.UPDATE_FRIEND_CARD_COMPANY_CONNECTION -> {
                // Gives an empty string when company_id is absent, and then no load is made.
                val companyId = node.path("company_id").asText("")
                if (companyId.isNotEmpty()) companyFollowersLoader.update(CompanyId(companyId))
            }
            // Label events name no person; nothing handed to this class loads the label list.
            Kind.UPDATE_TAGGED_PEOPLE_FROM_TAG, Kind.CREATE_TAG, Kind.UPDATE_TAG, Kind.DELETE_TAG -> Unit
        }
        true
    } catch (e: RuntimeException) {
        // blockingGet rethrows a failed single's error, wrapping a checked one in a
        // RuntimeException, so load failures end here as false. Errors that are not
        // RuntimeExceptions escape syncEvents.
        false
    }

    private companion object {
        /**
         * The since parameter is appended to this path when a cursor is stored.
         */
        const val EVENTS_URL = "/eight_users/me/events.json"
    }
}
