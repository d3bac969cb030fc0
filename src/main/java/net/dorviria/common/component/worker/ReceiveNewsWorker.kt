/*
 * Turns a received news push into a system notification, choosing by notification kind which
 * screen the tap opens. The worker reads the message id, kind and title from its input data, looks
 * the news item up in Realm and, if it is absent, reloads the news list and looks again; if it is
 * still missing the work is retried. For exchange news it first copies the other person's cards,
 * memos, exchange date and tags from the server into SQLite inside one transaction, and it only
 * notifies once that sync has not failed on the network. Most kinds wrap their target intent in a
 * back stack that starts at the Home tab of the main screen.
 */
package net.dorviria.common.component.worker

import android.accounts.NetworkErrorException
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.JsonNode
import com.google.api.client.http.HttpResponseException
import com.google.gson.Gson
import app.net.JsonFetcher
import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject
import app.sqlite.MemoStore
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson.PersonKind
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import app.callbacks3.NewsListSource
import notification.type.NotificationType
import app.view.NotificationHelper2
import app.persons2.PersonPhotoUseCase
import app.model5.RealmProvider
import app.model4.ShareScope
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCase
import java.util.Locale

/**
 * Each run handles one news message, and every path ends in either Result.success or Result.retry.
 * An exception that is not caught below escapes runWork.
 */
class ReceiveNewsWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    /**
     * All injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var realmManager: RealmProvider
    @Inject
    lateinit var personDao: PersonDao
    @Inject
    lateinit var cardDao: CardSqliteDataSource
    /**
     * Used by syncPersonCards with relative paths; a null reply from fetchJson makes the sync stop
     * without writing anything.
     */
    @Inject
    lateinit var eightHttpRequestUtils: JsonFetcher
    @Inject
    lateinit var memoDao: MemoStore
    @Inject
    lateinit var gson: Gson
    /**
     * Used by findNewsItem to reload the news list when the item is not yet in Realm.
     */
    @Inject
    lateinit var loadNewsUseCase: NewsListSource
    /**
     * The outcome of this use case is checked in syncPersonCards; any outcome other than Value
     * stops the sync before the database is touched.
     */
    @Inject
    lateinit var loadPhotoUrlUseCase: PersonPhotoUseCase

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun runWork(): Result {

        // A message without an id or title cannot be shown, so the work reports success and is
        // never retried.
        val newsId = inputData.getString("RECEIVE_KEY_MESSAGE_ID") ?: return Result.success()
        // A missing kind reads as 0 and is passed to findByValue as is; kinds with no branch below
        // end in success without a notification.
        val newsKind: NotificationType = NotificationType.findByValue(inputData.getInt("RECEIVE_KEY_NEWS_KIND", 0))
        val newsTitle = inputData.getString("RECEIVE_KEY_NEWS_TITLE") ?: return Result.success()

        // ローカルに無い場合はfindNewsItemで一覧を読み直してから再検索する
        realmManager.getDefaultRealm().use { realm ->
            val query = realm.where(RealmNewsItem::class.java).equalTo("newsId", newsId)
            // This is only the local lookup; a null here means the item has not been stored yet,
            // and the branches below decide whether to reload the list.
            var newsItem: RealmNewsItem? = query.findFirst()
            return when (newsKind) {
                // Both linked kinds share one handler, which takes the possibly null item and does
                // its own reload.
                NotificationType.LINKED_BY_CONCURRENT_CARD, NotificationType.LINKED_BY_MY_PAST_CARD ->
                    notifyLinkedByPastCard(realm, newsItem, newsId, newsTitle, newsKind)
                NotificationType.LINKED_BY_OTHERS_PAST_CARD ->
                    notifyLinkedByOthersPastCard(realm, newsItem, newsId, newsTitle, newsKind)
                NotificationType.LINK_REQUEST -> {
                    // The list is reloaded only when the local lookup missed. isValid rejects an
                    // object that was deleted or whose Realm is no longer usable, and in both
                    // cases the work is retried.
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        notifyLinkRequest(newsTitle, newsItem, newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                // Only the subject person id of the item is needed here; the notification opens
                // that person's detail.
                NotificationType.QUICK_SCAN_INVITATION_FEEDBACK -> {
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        notifyQuickScanInvitation(newsTitle, PersonId(newsItem.subjectPersonId), newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                NotificationType.AD_CONVERSION -> {
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        notifyAdConversion(newsTitle, newsItem, newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                NotificationType.SHARED_MY_FEED_POST -> {
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        notifySharedPost(newsTitle, newsItem, newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                // Exchange news syncs the person's data before notifying, so the detail screen can
                // show the new card. A network or HTTP failure retries the whole work. When the
                // sync returns early because a payload was null, the notification is still sent.
                NotificationType.EXCHANGE -> {
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        val personId = newsItem.subjectPersonId
                        try {
                            syncPersonCards(personId)
                        } catch (err: NetworkErrorException) {
                            return Result.retry()
                        } catch (err: HttpResponseException) {
                            return Result.retry()
                        }

                        notifyExchange(newsTitle, PersonId(personId), newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                // The item only gates the notification here; the reminder intent is built from the
                // raw newsId string.
                NotificationType.REMIND_UPDATE_CARD -> {
                    if (newsItem == null) newsItem = findNewsItem(realm, newsId)
                    if (newsItem != null && RealmObject.isValid(newsItem)) {
                        notifyRemindCardUpdate(newsTitle, newsId, newsKind)
                        Result.success()
                    } else
                        Result.retry()
                }
                else -> Result.success()
            }
        }
    }

    /**
     * Builds the tap target as a back stack of three intents: the main screen on the Home tab, the
     * finishMarkerActivity intent, and the given target last. A random request code plus
     * FLAG_CANCEL_CURRENT replaces an existing pending intent only if its request code matches.
     * FLAG_IMMUTABLE stops the receiver from filling in extras.
     */
    fun createContentIntent(intentBeforeClose: Intent): PendingIntent {
        val finishBackgroundIntent = activityIntentResolver.companyIntents.finishMarkerActivity()
        val mainIntentWithHomeTab = activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Home())
        val dataTransferActivityBackStacks = arrayOf<Intent?>(mainIntentWithHomeTab, finishBackgroundIntent, intentBeforeClose)
        val intent = activityIntentResolver.mainIntents.newOpenActivitiesIntent(dataTransferActivityBackStacks)
        return PendingIntent.getActivity(applicationContext, randomRequestCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The choice of screen depends on the linked-user count parsed from the item. For example, two
     * users exceed ONE_PERSON and open the linked-users list, while one user (or zero) opens the
     * detail of the person in displayItems["person_id"]. That value must be a numeric string: a
     * missing key or a value of another type throws.
     */
    fun notifyLinkedByPastCard(
        realm: Realm,
        newsItem: RealmNewsItem?,
        newsId: String,
        newsTitle: String,
        newsKind: NotificationType
    ): Result {
        val foundNewsItem = newsItem ?: findNewsItem(realm, newsId)
        if (foundNewsItem == null || !RealmObject.isValid(foundNewsItem)) return Result.retry()

        val intentBeforeClose = if (RealmNewsItem.parseLinkedUsers(gson, foundNewsItem).size > ONE_PERSON) {
            activityIntentResolver.companyIntents.createLinkedUsersFromNotificationIntent(NewsId(foundNewsItem.newsId), newsKind)
        } else {
            val personIdStr = foundNewsItem.displayItems["person_id"]!! as String
            val personId = PersonId(personIdStr.toLong())
            activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(personId, ShareScope.EIGHT_USER, newsKind, null)
        }
        val intent = createContentIntent(intentBeforeClose)
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Linked, quick-scan and exchange notifications share this id, so a new one replaces the
        // one already shown instead of stacking.
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        mNotifyMgr.notify(
            notificationId,
            NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle)
        )
        return Result.success()
    }

    /**
     * Shares its lookup and retry rule with notifyLinkedByPastCard, but it always opens a single
     * person's detail, whatever the linked-user count.
     */
    fun notifyLinkedByOthersPastCard(
        realm: Realm,
        newsItem: RealmNewsItem?,
        newsId: String,
        newsTitle: String,
        newsKind: NotificationType
    ): Result {
        val foundNewsItem = newsItem ?: findNewsItem(realm, newsId)
        if (foundNewsItem == null || !RealmObject.isValid(foundNewsItem)) return Result.retry()

        val personIdStr = foundNewsItem.displayItems["person_id"]!! as String
        val personId = PersonId(personIdStr.toLong())
        // The quick-scan helper is reused because it builds exactly the person-detail notification
        // needed here.
        notifyQuickScanInvitation(newsTitle, personId, newsKind)
        return Result.success()
    }

    /**
     * Fetches five JSON payloads and the photo use case result for one person. A null payload
     * (social accounts excepted) or a failed photo outcome ends the method before any write. The
     * writes then run in one SQLite transaction, change listeners are told after it ends, and
     * finally the person is inserted or updated depending on whether it existed before.
     */
    @Throws(NetworkErrorException::class, HttpResponseException::class)
    fun syncPersonCards(personId: Long) {
        // cards
        val cardsUrl = String.format(Locale.US, "/people/%d/eight_cards.json", personId)
        val cardsJson = eightHttpRequestUtils.fetchJson(cardsUrl) ?: return

        // social_accounts
        val socialsUrl = String.format(Locale.US, "/people/%d/social_accounts.json", personId)
        // Social accounts are optional; a null here only leaves the Facebook address empty.
        val socialAccountsJson = eightHttpRequestUtils.fetchJson(socialsUrl)

        // personal_memos
        val personalSetMemosUrl = String.format(Locale.US, "/people/%d/personal_memos.json", personId)
        val personalSetMemosJson = eightHttpRequestUtils.fetchJson(personalSetMemosUrl) ?: return

        // contact_exchange_dates
        val exchangeDatesUrl = String.format(Locale.US, "/people/%d/contact_exchange_dates.json", personId)
        val exchangeDatesJson = eightHttpRequestUtils.fetchJson(exchangeDatesUrl) ?: return

        // tags
        val tagsUrl = String.format(Locale.US, "/people/%d/tags.json", personId)
        val tagsJson = eightHttpRequestUtils.fetchJson(tagsUrl) ?: return

        // photo
        val photoOutcome = loadPhotoUrlUseCase.executeBlocking(PersonId(personId))
        if (photoOutcome !is UseCase.UseCaseOutcome.Value) return

        // logic: store data to database
        val isNewPerson = personDao.findPerson(personId, false) == null
        val db = cardDao.databaseHelper.database
        var card: Card? = null
        val updatedCardIds = mutableListOf<Long>()
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached. This
        // covers the early return when no card was stored, so the card deletion is undone too, and
        // it covers any exception, which is then rethrown.
        try {
            db.beginTransaction()
            // cards
            PersonDao.deleteCards(db, personId)

            personDao.resetPerson(personId)

            // REPLACE overwrites a row that conflicts on a unique key instead of failing. There is
            // one placeholder per listed column, and insertCardFromJson fills them.
            val addCardStatement = db.compileStatement(
                "replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
            )
            // The loop stops at the first node that insertCardFromJson turns into a card; a null
            // result moves on to the next node, and later nodes are never read.
            val elements = cardsJson.get("eight_cards").iterator()
            while (elements.hasNext()) {
                val node = elements.next()
                val cardNode = node.get("eight_card")
                card = CardSqliteDataSource.store.insertCardFromJson(addCardStatement, cardNode, Card.CardKind.Eight)
                if (card != null) {
                    // at this point, we only need one (first) card
                    break
                }
            }

            // The statement is closed before the possible return below, so it is not left open on
            // that path.
            addCardStatement.close()

            if (card == null) {
                return
            }
            // The list holds at most this one id, and it is passed to emitChanges after the
            // commit.
            card.let { updatedCardIds.add(it.cardId) }

            var facebookAddress = ""
            if (socialAccountsJson != null) {
                // The first account whose provider is facebook supplies the address, and the loop
                // stops there. An account without an address gives an empty string.
                for (node: JsonNode in socialAccountsJson.get("social_accounts")) {
                    val account = node.get("social_account")
                    val accountProviderName = if (account.has("provider_name")) account.get("provider_name").asText() else ""
                    if (accountProviderName == "facebook") {
                        if (account.has("image_path")) account.get("image_path").asText()
                        facebookAddress = if (account.has("address")) account.get("address").asText() else ""
                        break
                    }
                }
            }

            var exchangeDate: String = ""

            // JsonNode.get returns null for a missing field, so with no contact or no
            // contact_datetime_from the exchange date stays an empty string.
            exchangeDatesJson.get("contact")?.let {
                if (it.has("contact_datetime_from")) {
                    exchangeDate = it.get("contact_datetime_from").asText()
                }
            }

            val jobStatus: String = photoOutcome.value.getOrNull().toString()

            // Save person
            PersonDao.upsertPerson(db, card.personId, PersonKind.from(card.cardKind), exchangeDate, facebookAddress, jobStatus)

            // memo
            val memosNode = personalSetMemosJson.get("personal_memos")
            // Memos are written inside the same transaction, so a later failure rolls them back
            // along with the cards.
            memoDao.replaceMemos(db, memosNode, personId)

            // labels
            val tagsElements = tagsJson["tags"].iterator()
            // One compiled statement is rebound and executed once per tag, inserting one LABELLING
            // row that pairs each tag id with this person.
            val stmtLabel = db.compileStatement("insert into LABELLING(LABEL_ID,PERSON_ID) values(?,?);")
            while (tagsElements.hasNext()) {
                val tag: JsonNode = tagsElements.next().get("tag")
                stmtLabel.bindLong(1, tag.get("id").asLong())
                stmtLabel.bindLong(2, personId)
                stmtLabel.execute()
            }
            stmtLabel.close()

            // The transaction is committed only after every write above has succeeded.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        // This runs after the transaction has ended, so listeners read the committed rows.
        cardDao.emitChanges(Card.CardKind.Eight, updatedCardIds)

        val pPersonId = PersonId(personId)

        // insert personId or synced changed
        if (isNewPerson) {
            personDao.insertPerson(pPersonId)
        } else {
            personDao.updatePerson(pPersonId)
        }
    }

    /**
     * Opens the given person's detail inside the Home back stack, under the shared linked
     * notification id.
     */
    fun notifyQuickScanInvitation(newsTitle: String, newsDataPersonIdPerson: PersonId, newsKind: NotificationType) {
        val mInvitationIntentBeforeClose = activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(newsDataPersonIdPerson, ShareScope.EIGHT_USER, newsKind, null)
        val intent = createContentIntent(mInvitationIntentBeforeClose)
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    /**
     * Reloads the news list with a blocking call. Only a Value outcome leads to a new query;
     * refresh moves this thread's Realm to the latest version so it can see the rows the reload
     * wrote. Any other outcome returns null, and the callers turn that into a retry.
     */
    fun findNewsItem(realm: Realm, newsId: String): RealmNewsItem? {
        return when (loadNewsUseCase.executeBlocking(false)) {
            is UseCase.UseCaseOutcome.Value<*> -> {
                realm.refresh()
                realm.where(RealmNewsItem::class.java).equalTo("newsId", newsId).findFirst()
            }
            else -> null
        }
    }

    fun notifyLinkRequest(newsTitle: String, newsItem: RealmNewsItem, newsKind: NotificationType) {
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val personId = PersonId(newsItem.subjectPersonId)
        val intentBeforeClose = activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(personId, ShareScope.EIGHT_USER, newsKind, null)
        // With CLEAR_TOP, an instance of the target activity already in the task brings that
        // activity forward instead of stacking a copy over the activities above it.
        intentBeforeClose.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val intent = createContentIntent(intentBeforeClose)
        // Link requests have their own id, so they do not replace the linked notifications.
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_link_request_notification)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    /**
     * This builds the same intent and uses the same notification id as notifyQuickScanInvitation;
     * only the kind passed through differs.
     */
    fun notifyExchange(newsTitle: String, newsDataPersonIdPerson: PersonId, newsKind: NotificationType) {
        val mInvitationIntentBeforeClose = activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(newsDataPersonIdPerson, ShareScope.EIGHT_USER, newsKind, null)
        val intent = createContentIntent(mInvitationIntentBeforeClose)
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    /**
     * The reminder intent is wrapped directly, with no Home back stack; it uses its own
     * notification id.
     */
    fun notifyRemindCardUpdate(newsTitle: String, newsId: String, newsKind: NotificationType) {
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intentBeforeClose = activityIntentResolver.mainIntents.newCardUpdateRemindIntent(newsId, newsKind)
        val intent = PendingIntent.getActivity(applicationContext, randomRequestCode(), intentBeforeClose, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_remind_card_update_notification)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    /**
     * The item's sourceUpdateId is used as the post id, and like the reminder this has no Home
     * back stack.
     */
    fun notifySharedPost(newsTitle: String, newsItem: RealmNewsItem, newsKind: NotificationType) {
        val postId = newsItem.sourceUpdateId

        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intentBeforeClose = activityIntentResolver.settingsIntents.getPostDetailIntent(PostId(postId), newsKind)
        val intent = PendingIntent.getActivity(applicationContext, randomRequestCode(), intentBeforeClose, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_shared_my_post)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    fun notifyAdConversion(newsTitle: String, newsItem: RealmNewsItem, newsKind: NotificationType) {
        val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val companyIntents = activityIntentResolver.companyIntents
        // The ad id is read from displayItems["body"]; a missing key or a value that is not a
        // String throws.
        val adId = newsItem.displayItems["body"]!! as String
        val intentBeforeClose = companyIntents.createNewsDetailAdConversionIntent(adId, newsKind)
        val intent = createContentIntent(intentBeforeClose)
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_ad_conversion)
        mNotifyMgr.notify(notificationId, NotificationHelper2.buildDefaultNotification(applicationContext, intent, newsTitle))
    }

    /**
     * 100〜199のランダムなリクエストコード
     */
    fun randomRequestCode(): Int = (Math.random() * 100).toInt() + 100

    companion object {
        /**
         * A linked-user count above this value opens the list instead of one person's detail.
         */
        private const val ONE_PERSON: Int = 1
    }
}
