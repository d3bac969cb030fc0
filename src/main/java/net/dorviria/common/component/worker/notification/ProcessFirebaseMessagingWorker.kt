/*
 * Turns one incoming push message, passed in as WorkManager input data, into the action its kind
 * calls for. runWork first checks that a valid own person id exists, then parses the input into a
 * FirebaseMessage and branches on its kind. Some kinds enqueue a follow-up worker with network or
 * backoff rules. Others build a PendingIntent from the injected intent resolvers and post a system
 * notification, one forwards the event to an in-app channel when that channel is ready, and a few
 * do nothing. Several branches share notifyNewsList, notifyServiceMessage and
 * randomNotificationId, and the injected fields must be set before runWork uses them.
 */
package net.dorviria.common.component.worker.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.notification.EventEndedPayload
import app.notification.EventParticipationPayload
import app.notification.EventListPayload
import app.notification.PersonKindPayload
import app.notification.PersonEventPayload
import app.notification.FirebaseMessage
import app.notification.EventDetailPayload
import app.notification.NewsPayload
import app.notification.RoomPayload
import app.notification.PostPayload

import app.view.NotificationChannels
import app.view.NotificationHelper2
import app.view.ReleaseFeatureGate

import app.cytatia.Exchanged
import app.cytatia.ExchangeMessageChannel

import app.model4.ShareScope

import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents

import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.common.component.worker.LoadUserStatusWorker
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import net.dorviria.common.component.worker.ReceiveNewsWorker
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

import notification.type.NotificationType
import notification.type.NotificationType.*

import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs as a WorkManager worker. Every path that returns gives Result.success, so no branch asks
 * for a retry of this worker; backoff retries are set only on some of the workers it enqueues.
 */
class ProcessFirebaseMessagingWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    /**
     * Used for system services, resources and WorkManager in every branch except one, which passes
     * applicationContext. Like every lateinit field here, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var chatCallbacks: ChatCallbacks

    /**
     * Source of all the intent builders (settings, company, card, post, news, main and skill-view
     * intents) that the notification branches wrap in PendingIntents.
     */
    @Inject
    internal lateinit var activityIntentResolver: NavigationIntents

    /**
     * Read only once, to check that the device has a valid own person id before any message is
     * handled.
     */
    @Inject
    internal lateinit var personDao: PersonDao

    @Inject
    internal lateinit var releaseFeatureGate: ReleaseFeatureGate

    /**
     * Lets an event about a person be delivered inside the app instead of as a system
     * notification, but only while isReady reports true.
     */
    @Inject
    internal lateinit var onlineCytaTiaEventDispatcher: ExchangeMessageChannel

    @Suppress("LongMethod", "ComplexMethod")
    override fun runWork(): Result {
        // A stored own id of -1 is treated as "no valid user". The message is dropped and the
        // condition is reported as a non-fatal to Crashlytics.
        @Suppress("MagicNumber")
        if (personDao.getMyPersonId(false).value == -1L) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("IllegalStateException at ProcessFirebaseMessagingWorker: PersonId is invalid value."))
            // Returns success rather than failure or retry so that WorkManager does not run this
            // worker again for a message that cannot be handled.
            return Result.success()
        }

        // Every input value is turned into its string form, because FirebaseMessage.create takes a
        // String-to-String map. The kind and the payload subtype it yields decide which branch
        // below runs and which casts hold.
        val message = FirebaseMessage.create(inputData.keyValueMap.mapValues { it.value.toString() })

        // Each branch handles one group of kinds. Some of the casts below (to PostPayload,
        // NewsPayload, RoomPayload and the event payloads) require create to have produced that
        // subtype for the kind; if it did not, the cast throws a ClassCastException.
        when (message.kind) {
            // These kinds are not shown here directly. They are handed to ReceiveNewsWorker, which
            // gets the id, the kind's int value and the text.
            LINK_REQUEST,
            EXCHANGE,
            LINKED_BY_MY_PAST_CARD,
            LINKED_BY_OTHERS_PAST_CARD,
            LINKED_BY_CONCURRENT_CARD,
            REMIND_UPDATE_CARD,
            SHARED_MY_FEED_POST,
            AD_CONVERSION,
            QUICK_SCAN_INVITATION_FEEDBACK -> {
                // The follow-up work runs only with a connected network. If it asks for a retry,
                // the exponential backoff starts at 60 seconds and roughly doubles each time (60
                // s, 120 s, 240 s and so on).
                @Suppress("NullableToStringCall")
                val request = OneTimeWorkRequest.Builder(ReceiveNewsWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("RECEIVE_KEY_MESSAGE_ID", message.notificationId)
                            .putInt("RECEIVE_KEY_NEWS_KIND", message.kind.value)
                            .putString("RECEIVE_KEY_NEWS_TITLE", message.message)
                            .build()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60L, TimeUnit.SECONDS)
                    .addTag("TAG_RECEIVE_NEWS_WORKER")
                    .build()
                WorkManager.getInstance(context).enqueue(request)
            }

            // Each of these kinds opens the post detail screen for the post whose id is the
            // message's notificationId.
            CHANGE_CARD,
            ADD_NEW_CARD,
            CURRENT_SUB_CARD_ADD_POST,
            USER_POST,
            SHARED_LINK,
            FIRST_ACTIVATION,
            FEED_LIKE,
            FEED_COMMENT,
            FEED_COMMENT_LIKE,
            FEED_COMMENT_COMMENT,
            CAREER_SUMMARY,
            FEED_POST_TYPE_POST_SHARE,
            UPDATED_EDUCATIONAL_RECORDS,
            TAGGED_MY_COMPANY,
            TAGGED_FOLLOWED_COMPANY,
            TAGGED_LINKED_COMPANY,
            HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY,
            MENTIONED_IN_POST,
            MENTIONED_IN_COMMENT -> {
                /**
                 * Notes: title が設定されていればtitleを優先して表示
                 */
                val title = (message as? PostPayload)?.body ?: message.message
                // The same string serves as the PostId below and, for feed interactions, as the
                // notification tag.
                val id = message.notificationId
                val kind = message.kind
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // CLEAR_TOP is added so that an existing instance of the target activity in the
                // task comes to the front with the activities above it removed, instead of a new
                // copy being stacked.
                val intent = activityIntentResolver.settingsIntents.getPostDetailIntent(PostId(id), kind)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // The request code comes from randomNotificationId (100 to 199).
                // FLAG_CANCEL_CURRENT replaces any existing PendingIntent that has the same
                // request code and an equal intent, and FLAG_IMMUTABLE keeps the receiver from
                // changing the intent.
                val pi = PendingIntent.getActivity(
                    context, randomNotificationId(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val notification = NotificationHelper2.buildDefaultNotification(context, pi, title)
                // This choice decides whether notifications stack or replace each other. The two
                // notify overloads differ: one keys the slot by tag plus id, the other by id
                // alone.
                when (kind) {
                    FEED_LIKE,
                    FEED_COMMENT,
                    FEED_COMMENT_LIKE,
                    FEED_COMMENT_COMMENT -> {
                        // With the post id as the tag, likes and comments on different posts each
                        // keep their own notification. A second event on the same post replaces
                        // that post's earlier one.
                        mgr.notify(id, context.resources.getInteger(R.integer.notification_id_feed_notification), notification)
                    }
                    // No tag here, so every kind in this list shares the single feed notification
                    // id, and each new one replaces the one before it.
                    CHANGE_CARD,
                    ADD_NEW_CARD,
                    CURRENT_SUB_CARD_ADD_POST,
                    USER_POST,
                    SHARED_LINK,
                    FIRST_ACTIVATION,
                    CAREER_SUMMARY,
                    FEED_POST_TYPE_POST_SHARE,
                    UPDATED_EDUCATIONAL_RECORDS,
                    TAGGED_MY_COMPANY,
                    TAGGED_FOLLOWED_COMPANY,
                    TAGGED_LINKED_COMPANY,
                    HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY,
                    MENTIONED_IN_POST,
                    MENTIONED_IN_COMMENT ->
                        mgr.notify(context.resources.getInteger(R.integer.notification_id_feed_notification), notification)
                    // These kinds never reach this inner when because the outer branch admits only
                    // the list above. They are listed so the when is exhaustive, and they end the
                    // work with success.
                    LINK_REQUEST,
                    EXCHANGE,
                    LINKED_BY_MY_PAST_CARD,
                    LINKED_BY_OTHERS_PAST_CARD,
                    LINKED_BY_CONCURRENT_CARD,
                    REMIND_UPDATE_CARD,
                    SHARED_MY_FEED_POST,
                    AD_CONVERSION,
                    QUICK_SCAN_INVITATION_FEEDBACK,
                    UPDATE_MY_SKILL_TAG,
                    UPDATED_SKILL_TAGS_POST,
                    ADD_MULTIPLE_PROFILE_CARDS,
                    TREND_NEWS,
                    COMPETITOR_NEWS,
                    LINKED_COMPANY_NEWS,
                    NIKKEI_FIRST_NEWS,
                    NIKKEI_NEWS,
                    JOINED_COMPANY_NEWS,
                    NIKKEI_EXTENDED_NEWS,
                    LINKED_USERS,
                    UPDATED_PROFILES,
                    UPDATED_PROFILE_OF_EDUCATIONAL_RECORD,
                    EVENT_ABOUT_PERSON,
                    SERVICE_MESSAGE,
                    SERVICE_MESSAGE_NO_BODY,
                    EIGHT_MESSAGE,
                    EIGHT_MESSAGE_WITH_BODY,
                    EIGHT_SCOUT_MESSAGE,
                    CHAT_ROOM_INVITATION,
                    EIGHT_LINKED_MESSAGE,
                    REMIND_UNREAD_MESSAGE,
                    MY_FIRST_ACTIVATION_COMPLETED,
                    INVITATION_FEEDBACK,
                    REFRESH_USER_PROPERTY,
                    EVENT_ABOUT_PERSON_FOR_FOREGROUND,
                    EVENT_DETAIL,
                    EVENT_PARTICIPATION,
                    EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG,
                    EVENT_ENDED,
                    EVENT_LIST,
                    COMPANY_VISIT_NOTICES,
                    POPULAR_SKILL_REPORT,
                    POPULAR_HIRING_REQUIREMENT,
                    LINKED_USER_POST,
                    UNKNOWN,
                    NONE -> return Result.success()
                }
            }
            // This kind opens a two-screen back stack instead of a single screen.
            UPDATE_MY_SKILL_TAG -> {
                // ユーザタグ更新促進通知の場合だけ特殊な動きになる
                val intent1 =
                    activityIntentResolver.companyIntents.createMainIntent(
                        MainActivityInitialViewKind.MyPage
                    )
                // CLEAR_TOP applies only to the main screen at the bottom of the stack. The skill
                // view is launched on top of it, so Back from the skill view returns to My Page.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val intent2 = activityIntentResolver.cytaTiaIntents.getSkillViewIntent(message.kind)
                val executeTo = arrayOf(intent1, intent2)
                // getActivities starts the array in order, with the last intent in front. The same
                // random request code and flags as the single-activity branches apply.
                val pendingIntent =
                    PendingIntent.getActivities(
                        context,
                        randomNotificationId(),
                        executeTo,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                val notification = NotificationHelper2.buildDefaultNotification(context, pendingIntent, message.message)
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Uses the kind's own int value as the notification id, so a later message of this
                // kind replaces the earlier one.
                mgr.notify(NotificationType.UPDATE_MY_SKILL_TAG.value, notification)
            }
            // Article-style kinds whose payload is a PostPayload. No image URL is passed, unlike
            // the news kinds below.
            UPDATED_SKILL_TAGS_POST,
            ADD_MULTIPLE_PROFILE_CARDS,
            TREND_NEWS -> {
                // Only enqueues ReceiveArticleMessageWorker; this worker posts nothing for these
                // kinds. The kind, text, body and id are handed over as they are.
                WorkManager.getInstance(context)
                    .enqueue(
                        ReceiveArticleMessageWorker.createRequest(
                            message.kind,
                            message.message,
                            (message as PostPayload).body,
                            message.notificationId,
                            null
                        )
                    )
            }
            // News kinds carry a NewsPayload, which also supplies an image URL for the follow-up
            // worker.
            COMPETITOR_NEWS,
            LINKED_COMPANY_NEWS,
            NIKKEI_FIRST_NEWS,
            NIKKEI_NEWS,
            JOINED_COMPANY_NEWS,
            NIKKEI_EXTENDED_NEWS -> {
                WorkManager.getInstance(context)
                    .enqueue(
                        ReceiveArticleMessageWorker.createRequest(
                            message.kind,
                            message.message,
                            (message as NewsPayload).body,
                            message.notificationId,
                            message.imageUrl
                        )
                    )
            }
            // Builds the same post detail intent as the post branch. It always posts under one
            // fixed resource id, so a newer LINKED_USERS message replaces the shown one.
            LINKED_USERS -> {
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val intent = activityIntentResolver.settingsIntents.getPostDetailIntent(PostId(message.notificationId), message.kind)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val pi = PendingIntent.getActivity(
                    context, randomNotificationId(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )

                val notification = NotificationHelper2.buildDefaultNotification(context, pi, message.message)
                mgr.notify(
                    context.resources.getInteger(R.integer.notification_id_linked_users_notification),
                    notification
                )
            }
            // Same flow as LINKED_USERS with its own fixed id, so these two kinds replace each
            // other within that slot and not the linked-users notification.
            UPDATED_PROFILES,
            UPDATED_PROFILE_OF_EDUCATIONAL_RECORD -> {
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val intent = activityIntentResolver.settingsIntents.getPostDetailIntent(PostId(message.notificationId), message.kind)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val pi = PendingIntent.getActivity(
                    context, randomNotificationId(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )

                val notification = NotificationHelper2.buildDefaultNotification(context, pi, message.message)
                mgr.notify(
                    context.resources.getInteger(R.integer.notification_id_updated_profiles_notification),
                    notification
                )
            }
            // Opens the person detail for the person in the payload, passing the kind and the tap
            // action along so the screen can tell what was tapped.
            EVENT_ABOUT_PERSON -> {
                val m = message as PersonEventPayload
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val pi = PendingIntent.getActivity(
                    context, randomNotificationId(),
                    activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(
                        personId = m.personId,
                        personKind = m.personKind,
                        firebaseMessageKind = m.kind,
                        actionId = m.tapAction
                    ),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                // The builder is kept unbuilt so that the title can still be added for payloads
                // that carry a body.
                val builder = NotificationHelper2.buildNotificationWithDefaults(context, pi, m.message, null, null, 24)
                // Only the WithBody variant sets a content title from its body. The bare variant
                // posts with the message text alone.
                when (m) {
                    is PersonEventPayload.PersonEventWithBodyPayload ->
                        builder.setContentTitle(m.body)
                    is PersonEventPayload.PersonEventBarePayload -> {
                        // nop
                    }
                }
                mgr.notify(context.resources.getInteger(R.integer.notification_id_event_about_person), builder.build())
            }
            // The notification for a service message is left to ReceiveServiceMessageWorker, which
            // needs a connected network. No backoff is set, so WorkManager's default backoff
            // applies.
            SERVICE_MESSAGE -> {
                val request = OneTimeWorkRequest.Builder(ReceiveServiceMessageWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("RECEIVE_KEY_MESSAGE_TITLE", message.message)
                            .putLong("RECEIVE_KEY_MESSAGE_ID", message.notificationId.toLong())
                            .build()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag("TAG_RECEIVE_SERVICE_MESSAGE_WORKER")
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(request)
            }

            // Posted at once with no network work. notifyServiceMessage does nothing if the text
            // is empty.
            SERVICE_MESSAGE_NO_BODY -> notifyServiceMessage(
                message.message,
                message.kind
            )

            // Chat-related kinds are handed to ReceiveChatMessageWorker with the room id from the
            // RoomPayload. No network constraint or backoff is set, so the work can start offline.
            EIGHT_MESSAGE,
            EIGHT_MESSAGE_WITH_BODY,
            EIGHT_SCOUT_MESSAGE,
            CHAT_ROOM_INVITATION,
            EIGHT_LINKED_MESSAGE,
            REMIND_UNREAD_MESSAGE -> {
                val request = OneTimeWorkRequest.Builder(ReceiveChatMessageWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("RECEIVE_KEY_MESSAGE", message.message)
                            .putLong(
                                "RECEIVE_KEY_ROOM_ID",
                                (message as RoomPayload).roomId // Long
                            )
                            .putInt("RECEIVE_KEY_NOTIFICATION_KIND", message.kind.value)
                            .build()
                    )
                    .addTag("TAG_RECEIVE_CHAT_MESSAGE_WORKER")
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(request)
            }
            // Shares the path of SERVICE_MESSAGE_NO_BODY but lands in its own notification slot
            // inside notifyServiceMessage.
            MY_FIRST_ACTIVATION_COMPLETED -> notifyServiceMessage(
                message.message,
                message.kind
            )
            // Here the notificationId is read as a person id and must parse as a Long. The person
            // detail is opened with the FRIEND share scope and no action id.
            INVITATION_FEEDBACK -> {
                val personId = PersonId(message.notificationId.toLong())
                val text = message.message
                val kind = message.kind
                val pendingIntent = PendingIntent.getActivity(
                    context, randomNotificationId(),
                    activityIntentResolver.cardIntents.buildPersonDetailIntentWithMessage(personId, ShareScope.FRIEND, kind, null),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )

                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notification = NotificationHelper2.buildDefaultNotification(context, pendingIntent, text)
                mgr.notify(context.resources.getInteger(R.integer.notification_id_invitation_feedback), notification)
            }
            // Posts no notification. It only schedules LoadUserStatusWorker once a network
            // connection is available.
            REFRESH_USER_PROPERTY -> {
                val request = OneTimeWorkRequest.Builder(LoadUserStatusWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag("TAG_LOAD_USER_STATUS_WORKER")
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(request)
            }
            // The payload must be a PersonKindPayload so that its person id and kind are available
            // on both paths.
            EVENT_ABOUT_PERSON_FOR_FOREGROUND -> {
                val casted = message as PersonKindPayload
                // If the in-app channel is ready, the event goes there as an Exchanged value and
                // no system notification is posted. Otherwise the else branch falls back to a
                // notification that opens the person detail.
                if (onlineCytaTiaEventDispatcher.isReady()) {
                    onlineCytaTiaEventDispatcher.send(
                        Exchanged(message.message, casted.personId, casted.personKind)
                    )
                } else {
                    val pendingIntent = PendingIntent.getActivity(
                        context, randomNotificationId(),
                        activityIntentResolver.cardIntents
                            .buildPersonDetailIntentWithMessage(casted.personId, casted.personKind, casted.kind, null),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val builder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, casted.message, null, null, 24)
                    // Shares the event-about-person notification id, so this fallback and the
                    // EVENT_ABOUT_PERSON branch replace each other.
                    mgr.notify(context.resources.getInteger(R.integer.notification_id_event_about_person), builder.build())
                }
            }
            // Opens the event detail in its default view. The tap action is passed through so the
            // screen receives it.
            EVENT_DETAIL -> {
                val casted = message as EventDetailPayload
                val intents = activityIntentResolver.postIntents
                val intent = intents.createEventDetailIntent(
                    casted.eventId,
                    EventDetailViewType.Default,
                    casted.kind,
                    casted.tapAction
                )
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    randomNotificationId(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, casted.message, null, casted.body, 8)
                // Math.random gives a value in [0, 1), so the id falls between 10000 and 19999.
                // For example, 0.4271 gives 4271 plus 10000, which is 14271. Each event-detail
                // notification usually gets its own slot, apart from the request-code range of 100
                // to 199.
                mgr.notify((Math.random() * 10000).toInt() + 10000, builder.build())
            }
            // Same as EVENT_DETAIL except that the screen opens on the participants view and the
            // notification carries no body text.
            EVENT_PARTICIPATION -> {
                val casted = message as EventParticipationPayload
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    randomNotificationId(),
                    activityIntentResolver.postIntents
                        .createEventDetailIntent(
                            casted.eventId,
                            EventDetailViewType.ShowParticipants,
                            casted.kind,
                            casted.tapAction
                        ),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, casted.message, null, null, 24)
                mgr.notify((Math.random() * 10000).toInt() + 10000, builder.build())
            }
            // Opens the event detail with the now-on-air dialog. The notification is built on the
            // START_EVENT channel, not through the defaults helper used by the other event
            // branches.
            EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG -> {
                val casted = message as EventDetailPayload
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    randomNotificationId(),
                    activityIntentResolver.postIntents.createEventDetailIntent(
                        casted.eventId,
                        EventDetailViewType.ShowNowOnAirEvent,
                        casted.kind,
                        casted.tapAction
                    ),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationHelper2.buildNotification(
                    context,
                    pendingIntent,
                    casted.message,
                    NotificationChannels.ChannelId.START_EVENT,
                    casted.body
                )
                // The event id, narrowed to Int, is the notification id, so a repeated message for
                // the same event replaces its earlier notification. A Long outside the Int range
                // wraps under toInt.
                mgr.notify(casted.eventId.value.toInt(), builder.build())
            }
            // The tag name from the payload is carried in the ShowEventEnded view type. This
            // branch uses the same event-id slot as the now-on-air notification, so for one event
            // an ended notification replaces a now-on-air one.
            EVENT_ENDED -> {
                val casted = message as EventEndedPayload
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    randomNotificationId(),
                    activityIntentResolver.postIntents.createEventDetailIntent(
                        casted.eventId,
                        EventDetailViewType.ShowEventEnded(casted.tagName),
                        casted.kind,
                        casted.tapAction
                    ),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, casted.message, null, casted.body, 8)
                mgr.notify(casted.eventId.value.toInt(), builder.build())
            }
            // Opens the main screen on the Career view. CLEAR_TOP is set inside also so that the
            // flagged intent itself is what gets passed to getActivity.
            EVENT_LIST -> {
                val casted = message as EventListPayload
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    randomNotificationId(),
                    activityIntentResolver.companyIntents
                        .createMainIntent(
                            initialView = MainActivityInitialViewKind.Career(),
                            firebaseMessageKind = casted.kind,
                            notificationActionId = casted.tapAction
                        ).also { f ->
                            f.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, casted.message, null, casted.body, 8)
                mgr.notify(context.resources.getInteger(R.integer.notification_id_event_list), builder.build())
            }
            // Both kinds go to the news list screen through notifyNewsList and share its single
            // notification slot.
            COMPANY_VISIT_NOTICES,
            LINKED_USER_POST -> {
                notifyNewsList(message)
            }
            // The report is built by ReceivePopularSkillReportWorker from the id and text. It has
            // exponential backoff from 60 seconds but no network constraint.
            POPULAR_SKILL_REPORT -> {
                val id = message.notificationId
                val text = message.message
                val work =
                    OneTimeWorkRequest.Builder(ReceivePopularSkillReportWorker::class.java)
                        .setInputData(
                            Data.Builder()
                                .putString("RECEIVE_KEY_ID", id)
                                .putString("RECEIVE_KEY_MESSAGE", text)
                                .build()
                        )
                        .addTag("TAG_RECEIVE_POPULAR_SKILL_REPORT_WORKER")
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            60L,
                            TimeUnit.SECONDS
                        )
                        .build()

                WorkManager.getInstance(context)
                    .enqueue(work)
            }
            // A back stack of three screens (main on Home, the news screen, then the popular-item
            // screen for the news id) is wrapped into one intent by newOpenActivitiesIntent and
            // launched from a single PendingIntent.
            POPULAR_HIRING_REQUIREMENT -> {
                // 採用人気要件
                val intent =
                    activityIntentResolver.mainIntents.newOpenActivitiesIntent(
                        arrayOf(
                            activityIntentResolver.companyIntents.createMainIntent(
                                MainActivityInitialViewKind.Home(null)
                            ),
                            activityIntentResolver.companyIntents.createNewsIntent(null),
                            activityIntentResolver.newsIntents.createPopularFenraBexIntent(NewsId(message.notificationId), message.kind)
                        )
                    )

                // This is the one branch that passes applicationContext instead of the injected
                // context. The flags and random request code are the same as elsewhere.
                val pi = PendingIntent.getActivity(
                    applicationContext, randomNotificationId(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mgr.notify(
                    context.resources.getInteger(R.integer.notification_id_popular_hiring_requirement),
                    NotificationHelper2.buildDefaultNotification(context, pi, message.message)
                )
            }
            // Unrecognized and empty kinds fall through to the success return with no side
            // effects.
            UNKNOWN,
            NONE -> {
                // UNKNOWN は無視
            }
        }

        // Reached after every branch that did not return early. Work that was enqueued runs on its
        // own schedule, and its result does not affect this worker.
        return Result.success()
    }

    /**
     * Posts a notification that opens the news list filtered by the message kind. All callers
     * share one resource id, so each call replaces the previous news-list notification.
     */
    fun notifyNewsList(message: FirebaseMessage) {
        val intent = activityIntentResolver.companyIntents.createNewsIntent(message.kind)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pi = PendingIntent.getActivity(
            context, randomNotificationId(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A PostPayload adds its body as extra text. Other payloads get only the message text,
        // with the other default that the non-post call uses.
        val builder =
            if (message is PostPayload) {
                NotificationHelper2.buildNotificationWithDefaults(context, pi, message.message, null, message.body, 8)
            } else {
                NotificationHelper2.buildNotificationWithDefaults(context, pi, message.message, null, null, 24)
            }

        mgr.notify(
            context.resources.getInteger(R.integer.notification_id_news_list),
            builder.build()
        )
    }

    /**
     * Posts a notification for the two service kinds that carry text only. Tapping it opens the
     * splash screen with the kind attached.
     */
    fun notifyServiceMessage(
        text: String,
        kind: NotificationType
    ) {
        // SERVICE_MESSAGE_NO_BODY or MY_FIRST_ACTIVATION_COMPLETED
        if (TextUtils.isEmpty(text)) return
        // Reached only with non-empty text. TextUtils.isEmpty is true for both null and an empty
        // string, and in that case no notification is posted.
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = activityIntentResolver.mainIntents.newSplashIntentForNotification(kind)
        val pi = PendingIntent.getActivity(
            context,
            randomNotificationId(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        // Each allowed kind has its own fixed notification slot. Any other kind throws
        // IllegalStateException, so callers must pass only SERVICE_MESSAGE_NO_BODY or
        // MY_FIRST_ACTIVATION_COMPLETED, as runWork does.
        when (kind) {
            SERVICE_MESSAGE_NO_BODY -> {
                val notification = NotificationHelper2.buildDefaultNotification(context, pi, text)
                mgr.notify(
                    context.resources.getInteger(R.integer.notification_id_service_message_no_body),
                    notification
                )
            }
            MY_FIRST_ACTIVATION_COMPLETED -> {
                val notification = NotificationHelper2.buildDefaultNotification(context, pi, text)
                mgr.notify(
                    context.resources.getInteger(R.integer.notification_id_my_first_activation_completed),
                    notification
                )
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * 100-199の乱数生成
     */
    fun randomNotificationId() = ((Math.random() * 100).toInt() + 100)
}
