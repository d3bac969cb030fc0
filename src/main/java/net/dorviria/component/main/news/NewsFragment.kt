/*
 * Shows the news list screen, refreshes its data each time the screen resumes, and opens a target
 * screen when the user taps a news item. onCreateView attaches the injected adapter to the list.
 * Every onResume reloads news and service messages and starts a session subscription tagged
 * "resume", and the next onPause disposes that subscription. The adapter's view holders call
 * openDetail through NewsActions. openDetail marks the item read and then picks one target screen
 * from the item's detailInfo type, logging an action code for many of the types.
 */
package net.dorviria.component.main.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.actionlog.ActionLogBuffer
import app.actionlog.ActionLogger
import app.action2.ActionId
import app.callbacks3.NewsItemActionHandler
import app.callbacks3.NewsListSource
import app.callbacks3.NewsSyncTask
import app.feed.model.ActionLogSource
import app.tallarex.RouteKind
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.mileno.FeedItem.Content as ContentItem
import app.mileno.FeedItem.Notification2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.session.SessionSource
import app.view.AccountHelper
import app.view.PushMessagingService
import app.view.ReleaseFeatureGate
import airship.AirshipScreen
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import com.jakewharton.rxrelay3.PublishRelay
import net.eightapp.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.webView.SessionLink
import net.dorviria.ui.utils.SettingMultiSectionItemDecoration
import notification.type.NotificationType
import app.core.util.toJson

/**
 * Implements NewsListViewHolder.NewsActions so that taps in the list reach openDetail here, and
 * takes its subscription handling from AutoDisposeDelegate, which supplies addChild, autoDispose
 * and dispose.
 */
class NewsFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), NewsListViewHolder.NewsActions {

    /**
     * DaggerFragment injects these lateinit fields in onAttach, so reading any of them before the
     * fragment is attached throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var currentSessionStore: SessionSource

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var oneTimeActionLogger: ActionLogBuffer

    /**
     * Executed with no argument from onVisible, right after the news load.
     */
    @Inject
    lateinit var loadServiceMessagesUseCase: NewsSyncTask

    @Inject
    lateinit var loadNewsUseCase: NewsListSource

    @Inject
    lateinit var newsListAdapter: NewsListAdapter

    /**
     * openDetail calls this first for every tapped item, before any logging or navigation.
     */
    @Inject
    lateinit var markNewsAsReadUseCase: NewsItemActionHandler

    @Inject
    lateinit var airshipUtil: PushMessagingService

    /**
     * Groups intent builders by area; each openDetail branch takes its intent from one of these
     * groups.
     */
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * A PublishRelay keeps no last value, so each resume signal reaches only subscribers that
     * exist when accept is called.
     */
    private val onVisibleRelay = PublishRelay.create<Unit>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_news_toolbar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_news, container, false)

        // Without this flag the framework does not call onCreateOptionsMenu, and the settings
        // action never shows in the toolbar.
        setHasOptionsMenu(true)

        val newsList = view.findViewById<RecyclerViewEmptySupport>(R.id.news_list)
        newsList.adapter = newsListAdapter
        // Passes the adapter to the delegate's addChild, so the adapter is tied to this fragment's
        // AutoDisposable handling.
        addChild(newsListAdapter)

        // The decoration needs a context, so it is built here, once the fragment is attached and
        // requireContext no longer throws.
        newsList.addItemDecoration(SettingMultiSectionItemDecoration(requireContext()))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls dispose with no tag, unlike onPause, which disposes only the "resume" tag.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings action is handled here; any other item goes to super.
        if (item.itemId == R.id.action_news_config) {
            // The settings dialog is added through a transaction on parentFragmentManager, and
            // returning true marks the tap as consumed.
            parentFragmentManager.beginTransaction()
                .add(NotificationSettingMenuDialogFragment(), "")
                .commit()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with autoDispose("resume") in onResume, so the session subscription made on one
        // resume ends at the next pause and subscriptions do not pile up across resumes.
        dispose("resume")
    }

    override fun onResume() {
        super.onResume()
        // Runs the reloads before the session subscription starts.
        onVisible()

        // Logs the one-time action for the current session and for every later session change
        currentSessionStore.observeChanges().startWithItem(currentSessionStore.getValue())
            .subscribe {
                AccountHelper.logOnce(oneTimeActionLogger, ActionId(116010001))
            }
            .autoDispose("resume")
    }

    private fun onVisible() {
        // Registers the notification channel on every resume, not once per fragment.
        airshipUtil.registerNotificationChannel(AirshipScreen.NOTIFICATION)
        onVisibleRelay.accept(Unit)

        // Both loads run on every resume; the loaders take no force flag and always fetch anew.
        loadNewsUseCase.execute(true)
        loadServiceMessagesUseCase.execute()
    }

    override fun openDetail(newsListItem: ContentItem) {
        // Because this comes before the type checks, an item is marked read even when no branch
        // below matches its detailInfo.
        markNewsAsReadUseCase.execute(newsListItem)
        val detailInfo = newsListItem.detailInfo
        // This check stands apart from the when below, so a service-message item is logged with
        // its id and is still routed by its own type.
        if (detailInfo is Notification2.ServiceMessageHolder) {
            actionLogger.logActionJson(
                991000000, mapOf(
                    "service_message_id" to detailInfo.serviceMessageId.value
                ).toJson()
            )
        }

        // Exactly one branch runs per tap, and any detailInfo that matches none of them opens
        // nothing.
        when (detailInfo) {
            is Notification2.LinkRequest -> {
                with(activityIntentResolver.cardIntents) {
                    // LinkRequest and SingleLinked both open the person's detail screen with the
                    // fixed scope EIGHT_USER.
                    startActivity(buildPersonDetailIntent(detailInfo.personId, ShareScope.EIGHT_USER))
                }
            }
            is Notification2.SingleLinked -> {
                with(activityIntentResolver.cardIntents) {
                    startActivity(buildPersonDetailIntent(detailInfo.personId, ShareScope.EIGHT_USER))
                }
            }
            is Notification2.MultiLinked -> {
                with(activityIntentResolver.companyIntents) {
                    // Opens the linked-users screen keyed by the news id, not by a person.
                    startActivity(createLinkedUsersIntent(detailInfo.newsId))
                }
            }
            is Notification2.Mention -> {
                with(activityIntentResolver.settingsIntents) {
                    // Mention, Liked, Commented, Shared and Updated all open the same post detail
                    // screen from the item's postId.
                    startActivity(getPostDetailIntent(detailInfo.postId))
                }
            }
            is Notification2.Liked -> {
                with(activityIntentResolver.settingsIntents) {
                    startActivity(getPostDetailIntent(detailInfo.postId))
                }
            }
            is Notification2.Commented -> {
                with(activityIntentResolver.settingsIntents) {
                    startActivity(getPostDetailIntent(detailInfo.postId))
                }
            }
            is Notification2.RemindUpdate -> {
                with(activityIntentResolver.mainIntents) {
                    // Passes the raw value of the news id, not the wrapped id.
                    startActivity(newNewsUpdateRemindIntent(detailInfo.newsId.rawValue))
                }
            }
            is Notification2.Shared -> {
                with(activityIntentResolver.settingsIntents) {
                    startActivity(this.getPostDetailIntent(detailInfo.postId))
                }
            }
            is Notification2.Updated -> {
                with(activityIntentResolver.settingsIntents) {
                    startActivity(this.getPostDetailIntent(detailInfo.postId))
                }
            }
            is Notification2.Company -> {
                with(activityIntentResolver.chatIntents) {
                    startActivity(createCompanyDetailIntent(detailInfo.companyId))
                }
            }
            is Notification2.Announce -> {
                with(activityIntentResolver.mainIntents) {
                    // The title comes from the list item and the body from the detailInfo, so both
                    // must be set for the screen to show full text.
                    startActivity(newServiceMessageDetailIntentForText(newsListItem.title, detailInfo.body))
                }
            }
            is Notification2.RequirementPublished -> {
                // Logs a fixed code, then opens the published URL with RouteKind.News as its
                // route.
                actionLogger.logIntCode(200020004)
                with(activityIntentResolver.chatIntents) {
                    startActivity(
                        createFenraBexIntent(
                            publishedUrl = detailInfo.requirementUrl,
                            routeKind = RouteKind.News
                        )
                    )
                }
            }
            is Notification2.EstimatedPublicGalriLia -> {
                with(activityIntentResolver.cytaTiaIntents) {
                    startActivity(editGalriLiaIntent)
                }
            }
            is Notification2.PersonEvent -> {
                with(activityIntentResolver.cardIntents) {
                    // Unlike the LinkRequest and SingleLinked branches, this one passes the item's
                    // own personKind instead of a fixed scope.
                    startActivity(buildPersonDetailIntent(detailInfo.personId, detailInfo.personKind))
                }
            }
            is Notification2.AdConversion -> {
                with(activityIntentResolver.companyIntents) {
                    startActivity(createNewsDetailAdConversionIntent(detailInfo.body, null))
                }
            }
            is Notification2.EventAlert -> {
                // Logs the action id carried by the item rather than a fixed code, then opens the
                // event with the default view.
                actionLogger.logIntCode(detailInfo.actionId)
                with(activityIntentResolver.postIntents) {
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.Default,
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }
            is Notification2.EventParticipation -> {
                // The event-related branches differ mostly in the EventDetailViewType: this one
                // asks for the participants view.
                actionLogger.logIntCode(411001002)
                with(activityIntentResolver.postIntents) {
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.ShowParticipants,
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }
            is Notification2.EventPublished -> {
                actionLogger.logIntCode(411001004)
                with(activityIntentResolver.postIntents) {
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.Default,
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }

            is Notification2.EventEnded -> {
                actionLogger.logIntCode(411001005)
                with(activityIntentResolver.postIntents) {
                    // The view type carries the item's createTagName into the event-ended screen.
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.ShowEventEnded(detailInfo.createTagName),
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }
            is Notification2.EventWillParticipant -> {
                actionLogger.logIntCode(411001006)
                with(activityIntentResolver.companyIntents) {
                    startActivity(
                        createMainIntent(MainActivityInitialViewKind.Career()).apply {
                            // With FLAG_ACTIVITY_CLEAR_TOP, if the main activity is already in the
                            // task, the activities above it are finished and that instance
                            // receives the intent.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    )
                }
            }
            is Notification2.EventDetailShowNowOnAirDialog -> {
                actionLogger.logIntCode(411001007)
                with(activityIntentResolver.postIntents) {
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.ShowNowOnAirEvent,
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }

            is Notification2.EventWatched -> {
                // EventWatched and EventWatchedForLinkedPerson log the same id, but this one opens
                // the attended-event screen, while the other opens event detail.
                actionLogger.logAction(ActionId(411001008))
                startActivity(
                    NewsDetailEventAttendedActivity.createIntent(
                        requireActivity(),
                        SessionLink.NewsEventAttended(detailInfo.eventId)
                    )
                )
            }

            is Notification2.EventWatchedForLinkedPerson -> {
                actionLogger.logAction(ActionId(411001008))
                with(activityIntentResolver.postIntents) {
                    startActivity(
                        createEventDetailIntentForSource(
                            detailInfo.eventId,
                            EventDetailViewType.Default,
                            ActionLogSource.NewsActionLogSource
                        )
                    )
                }
            }

            is Notification2.ReportWatched -> {
                actionLogger.logAction(ActionId(411001009))
                startActivity(
                    NewsDetailEventAttendedActivity.createIntent(
                        requireActivity(),
                        detailInfo.reportId?.let {
                            // When reportId is set, for example 42, the screen gets
                            // NewsReportWatched(42); when it is null, it falls back to
                            // NewsEventAttended with the item's eventId.
                            SessionLink.NewsReportWatched(it)
                        } ?: SessionLink.NewsEventAttended(detailInfo.eventId)
                    )
                )
            }

            is Notification2.ReportWatchedForLinkedPerson -> {
                actionLogger.logAction(ActionId(411001009))
                with(activityIntentResolver.postIntents) {
                    // startActivity returns Unit, which is never null, so the elvis branch runs
                    // only when reportId is null and then opens event detail for the eventId.
                    detailInfo.reportId?.let {
                        startActivity(
                            createWelriNorReportIntent(
                                it,
                                actionlog.ActionLogSource.NotificationSource
                            )
                        )
                    }
                        ?: startActivity(
                            createEventDetailIntentForSource(
                                detailInfo.eventId,
                                EventDetailViewType.Default
                            )
                        )
                }
            }

            is Notification2.DeepLink -> {
                // Builds an implicit ACTION_VIEW intent from the item's link string; if no
                // installed activity handles the URI, startActivity throws
                // ActivityNotFoundException.
                Intent(Intent.ACTION_VIEW)
                    .apply {
                        data = Uri.parse(detailInfo.deepLink)
                    }
                    .also { startActivity(it) }
            }

            is Notification2.CompanyValviLia -> {
                val context = requireActivity()
                val companyValviLiaId = detailInfo.companyValviLiaId

                // The extra key is a plain string and has to match what CompanyValviLiaActivity
                // reads, or the id is lost.
                val intent = Intent(
                    context,
                    CompanyValviLiaActivity::class.java
                ).putExtra(
                    "EXTRA_KEY_COMPANY_VISIT_NOTICE_ID",
                    companyValviLiaId
                )

                startActivity(intent)
            }

            is Notification2.PopularReport -> {
                actionLogger.logAction(ActionId(411002012))

                // Wraps industry, occupation and report ids into one object, which the intent
                // builder then receives.
                PopularReportNewsInfo(
                    industryName = detailInfo.industryName,
                    occupationName = detailInfo.occupationName,
                    reportIds = detailInfo.reportIdList
                )
                    .let {
                        activityIntentResolver.newsIntents.createPopularReportIntent(it, false)
                    }
                    .also { startActivity(it) }
            }

            is Notification2.DorbeFen -> {
                actionLogger.logIntCode(411003013)

                with(activityIntentResolver.newsIntents) {
                    // Opens the screen for this news id with NotificationType.NONE.
                    startActivity(createPopularFenraBexIntent(detailInfo.newsId, NotificationType.NONE))
                }
            }
            is Notification2.LinkedUserPost -> {
                // Sends the post's raw id as the update_id parameter with the action id.
                actionLogger.logEventWithParams(
                    ActionId(411005019),
                    mapOf(
                        "update_id" to detailInfo.postId.rawValue,
                    )
                )

                with(activityIntentResolver.companyIntents) {
                    startActivity(
                        createMainIntent(MainActivityInitialViewKind.Home(detailInfo.postId))
                            .apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                    )
                }
            }
        }
    }
}
