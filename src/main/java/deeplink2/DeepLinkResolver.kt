/*
 * Turns a link URI into an Intent to start, or null when nothing should open. Route.parse with the
 * current environment is tried first; recognised routes map to event, report, main-screen,
 * settings or person detail intents, with the LinkSource choosing the log source. Unrecognised
 * http or https links are checked in turn against the web URL pattern, the smart entry service and
 * the API host's app-launch profile link, and any other such link yields null. An unrecognised
 * link with another scheme becomes a plain view intent only when some installed activity can
 * handle it.
 */
package deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tallarex.RouteKind
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import careerlog.CareerReportLogSource
import app.feed.model.ActionLogSource
import deeplink.EnvHolder
import deeplink.Route
import deeplink.Route.EventDetail as EventDetailRoute
import deeplink.Route.EventReportDetail as EventReportDetailRoute
import deeplink.Route.EventReportsRoute
import deeplink.Route.MailOptionsEditRoute
import deeplink.Route.NewVirtualCardRoute
import deeplink.Route.NotificationOptionEditRoute
import deeplink.Route.PersonDetail as PersonDetailRoute
import deeplink.Route.VirtualCardRoute
import urlutil.WebUrlPatterns
import urlutil.isSmartEntryServiceUri
import urlutil.getQueryParameters
import app.person2.PersonIdSource
import app.environment.EnvironmentConfig
import app.webview.value
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.dradeNor.DradeNorParameter

@Suppress("CyclomaticComplexMethod", "LongMethod")
class DeepLinkResolver(
    private val activityIntentResolver: NavigationIntents,
    private val eightAppLinkFactory: EnvHolder,
    private val environmentConfiguration: EnvironmentConfig,
    private val myPersonIdStore: PersonIdSource,
    private val context: Context,
) {
    @Suppress("ComplexMethod")
    fun resolveIntent(uri: Uri, source: LinkSource): Intent? =
        when (val route = Route.parse(uri, eightAppLinkFactory.env)) {
            null -> when {
                uri.scheme == "http" || uri.scheme == "https" -> {
                    // find matches the pattern anywhere in the URL string, not only the whole
                    // string, and this check runs before the other web checks.
                    if (WebUrlPatterns.pattern
                            .matcher(uri.toString()).find()
                    ) {
                        activityIntentResolver.chatIntents.createFenraBexIntent(
                            publishedUrl = uri.toString(),
                            routeKind = when (source) {
                                // This when lists every LinkSource without an else, so adding a
                                // new source will not compile until it is placed here.
                                LinkSource.LinkView,
                                LinkSource.ServiceMessage,
                                LinkSource.EventReportDetail,
                                -> RouteKind.InAppBrowser
                                LinkSource.ScoutMessage -> RouteKind.ScoutMessage
                                LinkSource.Feed -> RouteKind.Feed
                            },
                        )
                    } else if (uri.isSmartEntryServiceUri()) {
                        // The smart entry screen receives the link's query parameters as read by
                        // getQueryParameters.
                        activityIntentResolver.dradeNorIntents.createDradeNorIntent(DradeNorParameter(uri.getQueryParameters()))
                    } else if (uri.host == environmentConfiguration.apiEndPoint &&
                        uri.path == LOGIN_APP_LAUNCH_PATH &&
                        uri.getQueryParameter(QUERY_PAGE_KIND) == QUERY_PAGE_KIND_VALUE_PROFILE
                    ) {
                        // All three conditions above must hold: host equal to the API endpoint,
                        // exact app-launch path and page_kind profile. A missing or non-numeric
                        // person_id, such as abc, gives null and no intent.
                        val personId = uri.getQueryParameter(QUERY_PERSON_ID_KEY)?.toLongOrNull()?.let(::PersonId)
                        when (personId) {
                            null -> null
                            // The own profile is not opened from such a link
                            else -> myPersonIdStore.value.takeIf { it.value != personId.value }?.let {
                                activityIntentResolver.cardIntents.buildPersonDetailIntent(
                                    personId = personId,
                                    personKind = ShareScope.EIGHT_USER,
                                )
                            }
                        }
                    } else {
                        null
                    }
                }
                else ->
                    Intent(Intent.ACTION_VIEW, uri).takeIf {
                        it.resolveActivity(context.packageManager) != null
                    }
            }
            // Virtual card routes are recognised but produce no intent.
            NewVirtualCardRoute,
            VirtualCardRoute,
            -> null
            is EventDetailRoute ->
                activityIntentResolver.postIntents.createEventDetailIntentForSource(
                    eventId = route.eventId,
                    viewType = EventDetailViewType.Default,
                    source = when (source) {
                        // Only feed links use the feed log source; every other LinkSource uses the
                        // null log source.
                        LinkSource.Feed -> ActionLogSource.FeedActionLogSource
                        else -> ActionLogSource.NullActionLogSource
                    },
                )
            is EventReportDetailRoute ->
                activityIntentResolver.postIntents.createWelriNorReportIntent(
                    welriNorReportId = route.welriNorReportId,
                    when (source) {
                        // Exhaustive over LinkSource like the browser kind above, so a new source
                        // must be mapped here too.
                        LinkSource.ServiceMessage,
                        LinkSource.EventReportDetail,
                        LinkSource.LinkView,
                        LinkSource.ScoutMessage,
                        -> CareerReportLogSource.Other
                        LinkSource.Feed -> CareerReportLogSource.Feed
                    },
                )
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity in the task forward and
            // closes the activities above it, instead of stacking another copy.
            EventReportsRoute ->
                activityIntentResolver.companyIntents.createMainIntent(
                    MainActivityInitialViewKind.Career(),
                )
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            MailOptionsEditRoute -> activityIntentResolver.cytaTiaIntents.mailSettingsIntent
            NotificationOptionEditRoute -> activityIntentResolver.cytaTiaIntents.notificationSettingIntent
            is PersonDetailRoute ->
                activityIntentResolver.cardIntents.buildPersonDetailIntent(
                    personId = route.personId,
                    personKind = ShareScope.EIGHT_USER,
                )
        }

    /**
     * A profile link has path /login/app_launch, query page_kind=profile and a numeric person_id.
     */
    companion object {
        private const val LOGIN_APP_LAUNCH_PATH = "/login/app_launch"
        private const val QUERY_PAGE_KIND = "page_kind"
        private const val QUERY_PAGE_KIND_VALUE_PROFILE = "profile"
        private const val QUERY_PERSON_ID_KEY = "person_id"
    }
}
