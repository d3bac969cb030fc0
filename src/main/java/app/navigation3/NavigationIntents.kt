/*
 * Declares the Intent factories the app navigates with, grouped into nested interfaces.
 * NavigationIntents exposes each group through one property, except EditEventIntents, which
 * editEvent() returns; callers pick a group, then call a method that turns typed ids and options
 * into an Intent. The interfaces carry no bodies, so an implementation decides how each Intent is
 * built. Several property names differ from the interface type they hold, so the declared type,
 * not the name, decides which methods a property offers.
 */
package app.navigation3

import actionlog.ReportLogSource
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.account.settings.DataAccessPurpose
import app.action2.ActionId
import app.billing.HelpLinkKind
import app.company.vp.NetworkSearchEntryPoint
import app.company.vp.RecommendType
import app.feed.model.ActionLogSource
import app.tallarex.ActionLogSource as ActionLogSource2
import app.tallarex.ContentKind
import app.tallarex.ImpressionLogSource
import app.tallarex.RouteKind
import app.model4.CardSide
import app.model4.ShareScope
import app.model4.TimeOfDay
import app.mileno.NamePair
import app.post.item.FeedItem
import app.post.item.ServiceMessagePostItem
import app.profile.card.EmailAuthAction
import app.profile.cardcreate.CardCreateMode
import app.sharedpost.PostHintType
import core.option.None
import core.option.Option
import java.util.Date
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.ad.GarnoRexData
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.dradeNor.DradeNorParameter
import net.dorviria.domain.user.UserIcon
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.ui.profile.EditCareerSummaryActivityLaunchFrom
import notification.type.NotificationType
import scan.ScanMode

/**
 * An implementation must supply all 21 group properties and editEvent(). Each nested interface is
 * reached through exactly one of these members.
 */
interface NavigationIntents {
    val accountIntents: AccountIntents
    val shareIntents: ShareIntents
    val cytaTiaIntents: CytaTiaIntents
    /**
     * Typed ImageIntents, so this group offers userIcon and cardImages.
     */
    val profileIntents: ImageIntents
    val dradeNorIntents: DradeNorIntents
    val webIntents: WebIntents
    val memoIntents: MemoIntents
    val newsIntents: NewsIntents
    /**
     * Typed LabelIntents: label attach, edit, detail, tag search and label creation.
     */
    val skillIntents: LabelIntents
    /**
     * Typed TimeRangeIntents: createIntent(from, to) and createIntentWithoutPeriod.
     */
    val eventIntents: TimeRangeIntents
    /**
     * Typed AdIntents, which also holds the main, news, sync and finish-marker Intents.
     */
    val companyIntents: AdIntents
    val cardIntents: CardIntents
    /**
     * Typed EventIntents: event detail, search, home, URL and post Intents.
     */
    val eventDetailIntents: EventIntents
    /**
     * Typed CompanyIntents: company detail, hiring list, colleagues and fenraBex factories.
     */
    val chatIntents: CompanyIntents
    val mainIntents: MainIntents
    /**
     * Typed EventDetailIntents, which also builds the WelriNor report Intent.
     */
    val postIntents: EventDetailIntents
    /**
     * Typed SkillIntents: skillList and skillHome.
     */
    val labelIntents: SkillIntents
    /**
     * Typed PostIntents: post detail and liked-person list.
     */
    val settingsIntents: PostIntents
    /**
     * Typed ProfileIntents, whose only member is getIntent().
     */
    val imageIntents: ProfileIntents
    /**
     * Typed SettingsIntents: the companies and users list Intents.
     */
    val adIntents: SettingsIntents
    /**
     * Typed ChatIntents: new chat, chat list and chat room.
     */
    val timeRangeIntents: ChatIntents

    interface AccountIntents {
        fun ocrConfirmIntent(needsConfirm: Boolean): Intent
        /**
         * The only factory in these groups that returns a List of Intents rather than a single
         * one.
         */
        fun resolveIntents(query: String): List<Intent>
        fun introduceIntent(): Intent
        fun createModeIntent(mode: CardCreateMode): Intent
        /**
         * Takes the credentials as plain Strings plus a Uri that may be null.
         * sendAuthCodeAppIntent has the same signature, so only the method name tells the two
         * apart.
         */
        fun sendAuthCodeSmsIntent(userName: String, password: String, uri: Uri?): Intent
        fun preLoginIntent(): Intent
        fun sendAuthCodeIntent(): Intent
        fun selectCountryIntent(): Intent
        fun sendAuthCodeAppIntent(userName: String, password: String, uri: Uri?): Intent
    }

    interface CardIntents {
        /**
         * Callers may pass just personId and personKind; cardId then defaults to null and
         * isFromCardDetail to false. Kotlin forbids an override from declaring defaults, so every
         * implementation uses these.
         */
        fun buildPersonDetailIntent(
            personId: PersonId,
            personKind: ShareScope,
            cardId: CardId? = null,
            isFromCardDetail: Boolean = false
        ): Intent

        /**
         * reason defaults to EmailAuthAction.NONE when omitted.
         */
        fun buildEditCardInfoIntent(
            cardId: CardId,
            reason: EmailAuthAction = EmailAuthAction.NONE
        ): Intent

        /**
         * cardId cannot be given here. actionId has no default, so it must be written out even
         * when it is null.
         */
        fun buildPersonDetailIntentWithMessage(
            personId: PersonId,
            personKind: ShareScope,
            firebaseMessageKind: NotificationType,
            actionId: ActionId?,
        ): Intent
    }

    interface LabelIntents {
        fun attachLabelIntent(target: LabelAttachTarget): Intent
        fun labelEditIntent(label: Label): Intent
        fun tagSearchIntent(): Intent
        fun skillTaggedIntent(skillTag: SkillTag): Intent
        fun labelDetailIntent(
            label: Label,
            labellingCount: Int
        ): Intent

        fun labellingPeopleIntent(labelId: LabelId): Intent
        fun createLabelIntent(): Intent
    }

    interface CompanyIntents {
        fun createUpdatedCompanyListIntent(): Intent
        fun createCreateCompanyAccountIntent(companyId: CompanyId): Intent
        /**
         * followCompanyReason defaults to RecommendType.OTHERS.
         */
        fun createCompanyDetailIntent(companyId: CompanyId, followCompanyReason: RecommendType = RecommendType.OTHERS): Intent
        /**
         * id is nullable, as in createHiringListIntent; the interface sets no rule for null.
         */
        fun createColleaguesIntent(id: CompanyId?): Intent
        /**
         * inflowSource is the app.tallarex ActionLogSource, imported as ActionLogSource2, not the
         * app.feed.model type used by createEventDetailIntentForSource. All four arguments are
         * required, and id and inflowSource may be null.
         */
        fun createHiringListIntent(
            id: CompanyId?,
            route: ContentKind,
            inflowSource: ActionLogSource2?,
            useCacheOnly: Boolean
        ): Intent

        /**
         * publishedUrl and routeKind are required; the footer defaults to
         * FenraBexDetailFooterType.ApplyButton.
         */
        fun createFenraBexIntent(
            publishedUrl: String,
            routeKind: RouteKind,
            fenraBexDetailFooterType: FenraBexDetailFooterType = FenraBexDetailFooterType.ApplyButton,
        ): Intent

        /**
         * landingPageUrl is an Option from core.option rather than a nullable String, and it
         * defaults to None.
         */
        fun createEightTeamAppealIntent(
            accessSource: NetworkSearchEntryPoint,
            landingPageUrl: Option<String> = None,
        ): Intent
    }

    interface NewsIntents {
        fun createPopularFenraBexIntent(
            newsId: NewsId,
            firebaseMessageKind: NotificationType
        ): Intent

        /**
         * popularReportNewsInfo may be null. The notification flag is a plain Boolean here,
         * whereas createPopularFenraBexIntent takes a NotificationType.
         */
        fun createPopularReportIntent(
            popularReportNewsInfo: PopularReportNewsInfo?,
            fromNotification: Boolean
        ): Intent
    }

    /** The event editor: the page where an organizer changes an event. */
    fun editEvent(): EditEventIntents

    interface EditEventIntents {
        /** Opens the editor of [eventId]. */
        fun createIntent(eventId: EventId): Intent
    }

    interface EventIntents {
        fun eventDetail(eventId: EventId): Intent
        fun eventSearch(keyword: String): Intent
        fun eventHome(): Intent
        fun eventUrl(url: String): Intent
        /**
         * Takes a PostHintType entry point along with the URL; eventUrl takes the URL alone.
         */
        fun eventWithHint(url: String, entryPoint: PostHintType): Intent
        fun eventPost(postId: PostId): Intent
    }

    interface EventDetailIntents {
        /**
         * All four arguments are required. actionId may be null but has no default.
         */
        fun createEventDetailIntent(
            eventId: EventId,
            viewType: EventDetailViewType,
            firebaseMessageKind: NotificationType,
            actionId: ActionId?
        ): Intent

        /**
         * source is a ReportLogSource from actionlog, a third log-source type besides the two
         * ActionLogSource types used in this file.
         */
        fun createWelriNorReportIntent(
            welriNorReportId: WelriNorReportId,
            source: ReportLogSource
        ): Intent

        /**
         * viewType defaults to EventDetailViewType.Default and source to the app.feed.model
         * ActionLogSource.NullActionLogSource, so createEventDetailIntentForSource(eventId) is a
         * complete call.
         */
        fun createEventDetailIntentForSource(
            eventId: EventId,
            viewType: EventDetailViewType = EventDetailViewType.Default,
            source: ActionLogSource = ActionLogSource.NullActionLogSource
        ): Intent
    }

    interface MemoIntents {
        fun getMemoAddIntent(cardScanType: ScanMode): Intent
        fun getUnsentCardDetailIntent(data: PhotoData): Intent
        fun getUploadProfileCardSettingsIntent(): Intent
        fun getProfileCardCameraIntent(isAutoCropped: Boolean): Intent
        fun getUploadProfileCardSteppingIntent(): Intent
        fun getCameraIntent(): Intent
        /**
         * draft may be null while cardScanType is required; getMemoAddIntent takes the ScanMode
         * alone.
         */
        fun getMemoDraftEditIntent(draft: MemoDraft?, cardScanType: ScanMode): Intent
        fun getFirstProfileCardCameraIntent(isAutoCropped: Boolean): Intent
        fun getSteppingIntent(): Intent
    }

    interface TimeRangeIntents {
        /**
         * from and to are java.util.Date values; the signature sets no order between them.
         */
        fun createIntent(from: Date, to: Date): Intent
        fun createIntentWithoutPeriod(): Intent
    }

    interface CytaTiaIntents {
        /**
         * Most members of this group are vals. An implementation may back each one with a stored
         * Intent or with a getter, and the interface does not say which, so callers cannot count
         * on a new Intent per read.
         */
        val mailSettingsIntent: Intent
        val taltaTiaIntent: Intent
        val notificationSettingIntent: Intent
        val editGalriLiaIntent: Intent
        fun getEditCareerSummaryIntent(launchFrom: EditCareerSummaryActivityLaunchFrom): Intent
        fun getSkillViewIntent(messageKind: NotificationType): Intent
        val phoneRingSettingIntent: Intent
        val mySkillViewIntent: Intent
        val editTalneNixItemsIntent: Intent
        fun getQrCodeExchangeMenuIntent(backToMain: Boolean): Intent
        val editJobDescriptionIntent: Intent
        val myPageSettingsIntent: Intent
        val userIdInitialIntent: Intent
        val userIdPremiumIntent: Intent
        val editCareerSummaryIntent: Intent
        /**
         * Takes OnlineCytaTiaStatus.Success, not the wider OnlineCytaTiaStatus, so callers must
         * narrow a status to Success first.
         */
        fun getOnlineExchangedPersonViewIntent(successStatus: OnlineCytaTiaStatus.Success): Intent
        fun getZaldaVikSelectorIntent(zaldaVikId: String): Intent
    }

    interface ImageIntents {
        fun userIcon(userIcon: UserIcon): Intent
        /**
         * Both sides are required, and neither CardImage is nullable.
         */
        fun cardImages(front: CardImage, back: CardImage): Intent
    }

    interface ProfileIntents {
        fun getIntent(): Intent
    }

    interface AdIntents {
        fun createUpdateApplicationIntent(): Intent
        /**
         * data may be null here and in createLeadGenerationOptionApplyIntent.
         */
        fun createConversionOptionLandingIntent(data: GarnoRexData?): Intent
        fun createLeadGenerationOptionApplyIntent(data: GarnoRexData?): Intent
        fun createLinkedUsersIntent(newsId: NewsId): Intent
        /**
         * promotionPageUrl may be null; launchSource defaults to HelpLinkKind.SETTING_LIST.
         */
        fun createPremiumPromoteIntent(promotionPageUrl: String?, launchSource: HelpLinkKind = HelpLinkKind.SETTING_LIST): Intent
        fun createNewsDetailAdConversionIntent(body: String, firebaseMessageKind: NotificationType?): Intent
        /**
         * Both arguments may be null. createLinkedUsersIntent is the form that requires a NewsId.
         */
        fun createLinkedUsersFromNotificationIntent(newsId: NewsId?, fromNotification: NotificationType?): Intent
        /**
         * firebaseMessageKind defaults to null, so createNewsIntent() needs no argument.
         */
        fun createNewsIntent(firebaseMessageKind: NotificationType? = null): Intent
        /**
         * Only initialView is required. firebaseMessageKind defaults to NotificationType.NONE, not
         * null, and notificationActionId defaults to null.
         */
        fun createMainIntent(
            initialView: MainActivityInitialViewKind,
            firebaseMessageKind: NotificationType = NotificationType.NONE,
            notificationActionId: ActionId? = null
        ): Intent

        fun createDBReConstructingIntent(dbEncryptionChanged: Boolean): Intent
        fun createReAllSyncIntent(): Intent

        /**
         * A screen that closes itself as soon as it is reached: put between the main screen and a
         * notification's screen in a back stack, going back from the notification's screen lands
         * on the main screen.
         */
        fun finishMarkerActivity(): Intent
    }

    interface SkillIntents {
        fun skillList(): Intent
        fun skillHome(): Intent
    }

    interface SettingsIntents {
        fun createCompaniesIntent(): Intent
        fun createUsersIntent(): Intent
    }

    interface PostIntents {
        /**
         * Two overloads share this name. getPostDetailIntent(id) or getPostDetailIntent(id, true)
         * resolves to the second one, while a null postId fits only this form, which also needs a
         * NotificationType.
         */
        fun getPostDetailIntent(postId: PostId?, kind: NotificationType): Intent
        fun getPostDetailIntent(postId: PostId, fromPush: Boolean = false): Intent
        /**
         * postId is a String here, not a PostId.
         */
        fun getPostLikedPersonListIntent(postId: String): Intent
    }

    interface WebIntents {
        /**
         * Only link is required, and it may be null. By default sharing and the menu are on and
         * backHome is off.
         */
        fun newLinkViewIntent(link: WebViewLink?, enableShare: Boolean = true, enableMenu: Boolean = true, backHome: Boolean = false): Intent
        fun newCareerSummaryIntent(): Intent
        /**
         * enableMenu defaults to false here, the opposite of the default in newLinkViewIntent.
         */
        fun newWebViewIntent(url: String?, pageTitle: String?, enableMenu: Boolean = false): Intent
    }

    interface ChatIntents {
        /**
         * message is required and non-null here, unlike in newChatWithTitle.
         */
        fun newChat(userId: Long, message: ChatRoomInitialMessage): Intent
        fun newChatWithTitle(userId: Long, @StringRes userName: Int = 0, message: ChatRoomInitialMessage? = null): Intent
        fun chatList(): Intent
        /**
         * Only roomId is required. userName and price are string resource ids that default to 0,
         * and chatRoomInitialMessage defaults to null.
         */
        fun chatRoom(roomId: RoomId, isFromNews: Boolean = false, @StringRes userName: Int = 0, @StringRes price: Int = 0, chatRoomInitialMessage: ChatRoomInitialMessage? = null): Intent
    }

    interface MainIntents {
        /**
         * This is one of three service-message detail factories with different inputs: this one
         * takes a ServiceMessageId with TransitionContent, the others take a Long id with a
         * NamePair, or a title and body.
         */
        fun newServiceMessageDetailIntentForContent(serviceMessageId: ServiceMessageId, content: ServiceMessagePostItem.TransitionContent): Intent
        fun newSplashIntentCreate(): Intent
        fun newNikkeiArticleIntent(articleId: String, deliveryPeriodKind: TimeOfDay?): Intent
        /**
         * Both the array and each of its elements may be null.
         */
        fun newOpenActivitiesIntent(intents: Array<Intent?>?): Intent
        fun newSplashIntentForInitialView(initialView: MainActivityInitialViewKind): Intent
        fun newPreConnectionWebViewIntent(): Intent
        fun newFeedPostPublicityIntent(postId: String): Intent
        fun newCompanyTagListIntent(postId: PostId): Intent
        fun newCardImageRotateIntent(target: CardSide, personKind: ShareScope, cardId: CardId, peronId: PersonId): Intent
        fun newSpammerReportIntent(personId: PersonId): Intent
        fun newNearByExchangeIntent(): Intent
        fun newNewsUpdateRemindIntent(newsId: String): Intent
        fun newZalmeVoIntent(imageUrl: String): Intent
        fun newSplashIntentForNotification(firebaseMessageKind: NotificationType): Intent
        /**
         * Both arguments may be null.
         */
        fun newCardUpdateRemindIntent(newsId: String?, notificationType: NotificationType?): Intent
        /**
         * filePath may be null; newScaleImageIntent is the form that takes a FeedItem.Image.
         */
        fun newScaleImageIntentForFile(filePath: String?): Intent
        fun newSplashIntent(): Intent
        fun newEditEducationalRecordIntent(recordId: String?): Intent
        fun newServiceMessageDetailIntentForMessage(messageId: Long, serviceMessage: NamePair): Intent
        fun newScaleImageIntent(postImage: FeedItem.Image): Intent
        fun newBirthdayAndGenderIntent(): Intent
        fun newServiceMessageDetailIntentForText(title: String, body: String): Intent
        /**
         * uri may be null.
         */
        fun newLoginIntent(uri: Uri?): Intent
        fun newDirectSettingIntent(settingItem: DataAccessPurpose): Intent
        fun newEducationalRecordIntent(): Intent
        fun newCropImageIntent(): Intent
    }

    interface ShareIntents {
        fun shareHome(): Intent
    }

    interface DradeNorIntents {
        fun createDradeNorIntent(dradeNorParameter: DradeNorParameter): Intent
    }
}
