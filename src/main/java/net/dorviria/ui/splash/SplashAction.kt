/*
 * Describes each screen or operation the splash entry point can lead to, as one sealed type, so
 * code that switches over it with when must handle every case. Some cases carry the identifiers
 * they need, others are plain singletons. The companion parser builds just one case from a launch
 * URI: ReceiveWelrerioVirtualCard, made from query parameters.
 */
package net.dorviria.ui.splash

import app.action2.ActionId
import android.content.Intent
import android.net.Uri
import app.company.vp.RecommendType
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import entryoption.EntryOptionAuthorizeParams

sealed class SplashAction {
    /**
     * Plain classes such as this one compare by identity, so two OpenWebView values with the same
     * url are not equal. The data classes below compare by their properties instead.
     */
    class OpenWebView(val url: String) : SplashAction()
    class OpenExternalBrowser(val url: String) : SplashAction()
    object OpenCompanyPage : SplashAction()
    object OpenSettings : SplashAction()
    object OpenProfileEdit : SplashAction()
    object OpenSearch : SplashAction()
    class OpenKeyword(val keyword: String) : SplashAction()
    object OpenNewCard : SplashAction()
    object OpenDashboard : SplashAction()
    object OpenCardList : SplashAction()
    object OpenMyCard : SplashAction()
    object OpenQrScan : SplashAction()
    object OpenTimeline : SplashAction()
    /**
     * As a data class, two OpenCreatePost values with the same text are equal and give the same
     * hashCode.
     */
    data class OpenCreatePost(val text: String) : SplashAction()
    class OpenPostDetail(val postId: PostId) : SplashAction()
    class OpenChatMessage(val id: Long, val label: String): SplashAction()
    class OpenChatRoom(val roomId: RoomId) : SplashAction()
    /**
     * companyId is nullable, so this action can be built without a company; followCompanyReason is
     * always required.
     */
    class OpenFollowCompany(val companyId: String?, val followCompanyReason: RecommendType) : SplashAction()
    object OpenNotifications : SplashAction()
    object OpenExchangeHistory : SplashAction()
    object OpenContactList : SplashAction()
    object OpenInvite : SplashAction()
    object OpenEventList : SplashAction()
    data class OpenEventDetail(val eventId: EventId) : SplashAction()
    data class OpenEventReportDetail(val welriNorReportId: WelriNorReportId) : SplashAction()
    object OpenFeedback : SplashAction()
    object OpenCalendar : SplashAction()
    data class OpenPersonDetail(val personId: PersonId) : SplashAction()
    /**
     * Carries a whole list of Intents instead of a single destination.
     */
    data class OpenActivities(val intentList: List<Intent>) : SplashAction()
    object OpenSupport : SplashAction()
    data class OpenPickupFeed(val feedPostId: PostId) : SplashAction()
    object OpenLogin : SplashAction()
    /**
     * uri and authorizeParams are properties, so anything reading this action can get them back.
     */
    class OpenUri(val uri: Uri, val authorizeParams: EntryOptionAuthorizeParams?) : SplashAction()
    class OpenDeepLink(val deepLink: String): SplashAction()
    data class ReceiveWelrerioVirtualCard(
        val exchangeCode: String,
        val identifier: String,
        val isAutoReturn: Boolean,
        val actionId: ActionId
    ) : SplashAction()

    /**
     * Named companion, so callers can write either SplashAction.parse or
     * SplashAction.SplashUriParser.parse.
     */
    companion object SplashUriParser {
        // Every URI takes the single else branch, so this returns a ReceiveWelrerioVirtualCard or
        // null. The result is null when either the exchange code or the identifier query parameter
        // is absent. An empty value still counts as present.
        fun parse(uri: Uri, actionId: ActionId): SplashAction? =
            when {
                else -> {
                    // This return leaves parse itself, not just the when branch, so a missing code
                    // produces null.
                    val exchangeCode = uri.getQueryParameter("welrerio_virtual_card_exchange_code")
                        ?: return null
                    val identifier = uri.getQueryParameter("welrerio_virtual_card_identifier")
                        ?: return null
                    // Only the exact value "1" turns auto-return on; "true", "0" or a missing
                    // parameter all give false.
                    val isAutoReturn = uri.getQueryParameter("welrerio_virtual_card_auto_return") == "1"
                    ReceiveWelrerioVirtualCard(
                        exchangeCode = exchangeCode,
                        identifier = identifier,
                        isAutoReturn = isAutoReturn,
                        actionId = actionId
                    )
                }

            }
    }
}
