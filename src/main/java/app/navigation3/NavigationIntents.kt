package app.navigation3

import actionlog.ReportLogSource
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.account.settings.DataAccessPurpose
import app.action2.ActionId
import app.billing.HelpLinkKind
import app.cytatia.ExchangeSource
import app.company.vp.NetworkSearchEntryPoint
import app.company.vp.RecommendType
import app.feed.model.ActionLogSource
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
import notification.type.NotificationType
import scan.ScanMode

/**
 * Single entry point grouping every screen's intent factories. Several getters return a group
 * whose name differs from the getter's, such as getChatIntents returning CompanyIntents, so
 * callers must go by the return type, not the getter name.
 */
interface NavigationIntents {
    val accountIntents: AccountIntents
    val shareIntents: ShareIntents
    val cytaTiaIntents: CytaTiaIntents
    val profileIntents: ImageIntents
    val dradeNorIntents: DradeNorIntents
    val webIntents: WebIntents
    val memoIntents: MemoIntents
    val newsIntents: NewsIntents
    val skillIntents: LabelIntents
    val eventIntents: TimeRangeIntents
    val companyIntents: AdIntents
    val cardIntents: CardIntents
    val eventDetailIntents: EventIntents
    val chatIntents: CompanyIntents
    val mainIntents: MainIntents
    val postIntents: EventDetailIntents
    val labelIntents: SkillIntents
    val settingsIntents: PostIntents
    val imageIntents: ProfileIntents
    val adIntents: SettingsIntents
    val timeRangeIntents: ChatIntents

    interface AccountIntents {
        fun login(autoLogin: Boolean): Intent
        /**
         * Returns a list because one search may start a stack of screens rather than just one.
         */
        fun accountSearch(searchWord: String): List<Intent>
        fun accountHome(): Intent
        fun cardCreate(mode: CardCreateMode): Intent
        /**
         * Edit and register-with-icon take the same three values; the Uri points at the chosen
         * icon image.
         */
        fun accountEdit(userName: String, userEmail: String, userIcon: Uri): Intent
        fun accountDelete(): Intent
        fun accountLogout(): Intent
        fun accountRegister(): Intent
        fun accountRegisterWithIcon(userName: String, userEmail: String, userIcon: Uri): Intent
    }

    interface CardIntents {
        /**
         * cardId and isEdit are optional, so a card screen can open from a person alone in view
         * mode.
         */
        fun cardPerson(
            personId: PersonId,
            fromWhere: ShareScope,
            cardId: CardId? = null,
            isEdit: Boolean = false
        ): Intent

        fun cardEmailAuth(
            cardId: CardId,
            afterAction: EmailAuthAction = EmailAuthAction.NONE
        ): Intent

        fun cardAction(
            personId: PersonId,
            fromWhere: ShareScope,
            visibility: NotificationType,
            source: ActionId,
        ): Intent
    }

    interface LabelIntents {
        fun labelAttach(fromWhere: LabelAttachTarget): Intent
        fun labelSelect(initialLabel: Label): Intent
        fun labelHome(): Intent
        fun skillLabel(skillId: SkillTag): Intent
        /**
         * labelCount goes with the label so the edit screen knows how many items it holds without
         * loading them.
         */
        fun labelEdit(
            label: Label,
            labelCount: Int
        ): Intent

        fun labelDetail(labelId: LabelId): Intent
        fun labelCreate(): Intent
    }

    interface CompanyIntents {
        fun companyList(): Intent
        fun company(companyId: CompanyId): Intent
        fun companyRecommend(companyId: CompanyId, recommendType: RecommendType = RecommendType.OTHERS): Intent
        fun companyHome(companyId: CompanyId): Intent
        fun companyPost(
            companyId: CompanyId,
            sourceType: ContentKind,
            digImpressionLogSource: ImpressionLogSource,
            isOpenJobsFragment: Boolean
        ): Intent

        /**
         * requirementId is a String here, unlike the typed ids used elsewhere; referer records
         * which route led to the screen.
         */
        fun fenraBex(
            requirementId: String,
            referer: RouteKind,
            openType: FenraBexDetailFooterType = FenraBexDetailFooterType.ApplyButton,
        ): Intent

        fun networkSearch(
            entryPoint: NetworkSearchEntryPoint,
            query: Option<String> = None,
        ): Intent
    }

    interface NewsIntents {
        fun newsPick(
            newsId: NewsId,
            alignPlayingVideo: NotificationType
        ): Intent

        fun newsPickUp(
            newsInfo: PopularReportNewsInfo,
            isCloser: Boolean
        ): Intent
    }

    interface EventIntents {
        fun eventDetail(eventId: EventId): Intent
        fun eventSearch(keyword: String): Intent
        fun eventHome(): Intent
        fun eventUrl(url: String): Intent
        fun eventWithHint(url: String, entryPoint: PostHintType): Intent
        fun eventPost(postId: PostId): Intent
    }

    interface EventDetailIntents {
        fun eventDetailView(
            eventId: EventId,
            viewType: EventDetailViewType,
            alignPlayingVideo: NotificationType,
            calendarEventId: ActionId
        ): Intent

        fun welriNorReport(
            initialReportId: WelriNorReportId,
            logSource: ReportLogSource
        ): Intent

        /**
         * Defaults give the plain view and a null log source, so callers that don't track origin
         * can leave both out.
         */
        fun eventDetailWithSource(
            eventId: EventId,
            source: EventDetailViewType = EventDetailViewType.Default,
            type: ActionLogSource = ActionLogSource.NullActionLogSource
        ): Intent
    }

    interface MemoIntents {
        fun memoScan(scanMode: ScanMode): Intent
        fun memoPhoto(image: PhotoData): Intent
        fun memoSearch(): Intent
        fun memo(isCreateFromOverlay: Boolean): Intent
        fun memoList(): Intent
        fun memoTrash(): Intent
        /**
         * A draft is resumed with the scan mode it was made in, so the same capture flow
         * continues.
         */
        fun memoDraft(draft: MemoDraft, scanMode: ScanMode): Intent
        fun memoEdit(isCreateFromOverlay: Boolean): Intent
        fun memoHome(): Intent
    }

    interface TimeRangeIntents {
        /**
         * The from and to dates are passed as given; no order between them is enforced here.
         */
        fun timeRange(from: Date, to: Date): Intent
        fun timeRangeHome(): Intent
    }

    interface CytaTiaIntents {
        fun exchangeSettings(): Intent
        fun exchangeEnd(): Intent
        fun exchangeShare(): Intent
        fun exchangeStart(): Intent
        fun exchangeWithSource(source: ExchangeSource): Intent
        fun exchangeHome(cardId: NotificationType): Intent
        fun exchangeHelp(): Intent
        fun exchangeCard(): Intent
        fun exchangeConfirm(): Intent
        fun exchange(isScanMode: Boolean): Intent
        fun exchangeHistory(): Intent
        fun exchangeScan(): Intent
        fun exchangeList(): Intent
        fun exchangeRequests(): Intent
        fun exchangeQr(): Intent
        /**
         * Takes only the Success case of the status, so failed exchanges cannot reach this screen.
         */
        fun exchangeSuccess(status: OnlineCytaTiaStatus.Success): Intent
        fun exchangeByUrl(url: String): Intent
    }

    interface ImageIntents {
        fun userIcon(userIcon: UserIcon): Intent
        fun cardImages(front: CardImage, back: CardImage): Intent
    }

    interface ProfileIntents {
        fun profileHome(): Intent
    }

    interface AdIntents {
        fun adHome(): Intent
        fun adDetail(ad: GarnoRexData): Intent
        fun adPreview(ad: GarnoRexData): Intent
        fun newsDetail(newsId: NewsId): Intent
        fun helpLink(url: String, kind: HelpLinkKind = HelpLinkKind.SETTING_LIST): Intent
        fun adNotification(url: String, notificationType: NotificationType): Intent
        fun newsNotification(newsId: NewsId, notificationType: NotificationType): Intent
        /**
         * A null notification type opens the screen as if not from any specific notification.
         */
        fun fromNotification(notificationType: NotificationType? = null): Intent
        /**
         * By default the initial view opens with no notification type and no action id.
         */
        fun withInitialView(
            initialView: MainActivityInitialViewKind,
            notificationType: NotificationType = NotificationType.NONE,
            actionId: ActionId? = null
        ): Intent

        fun withFlag(adView: Boolean): Intent
        fun adSettings(): Intent
    }

    interface SkillIntents {
        fun skillList(): Intent
        fun skillHome(): Intent
    }

    interface SettingsIntents {
        fun settingsAccount(): Intent
        fun settingsHome(): Intent
    }

    interface PostIntents {
        fun postDetail(postId: PostId, scrollToComments: NotificationType): Intent
        fun postWithFlag(postId: PostId, scrollToReply: Boolean = false): Intent
        fun postUrl(postUrl: String): Intent
    }

    interface WebIntents {
        /**
         * Autoplay and full screen are on by default and entry mode is off; leaving them out gives
         * a full-screen autoplaying page.
         */
        fun webLink(link: WebViewLink, autoPlayEnabled: Boolean = true, isFullScreen: Boolean = true, isEntry: Boolean = false): Intent
        fun webHome(): Intent
        /**
         * Pages load without authentication unless the caller asks for it.
         */
        fun webPage(url: String, name: String, authenticated: Boolean = false): Intent
    }

    interface ChatIntents {
        fun newChat(userId: Long, message: ChatRoomInitialMessage): Intent
        /**
         * userName is a string resource id; zero means none was given, and message may be null for
         * an empty room.
         */
        fun newChatWithTitle(userId: Long, @StringRes userName: Int = 0, message: ChatRoomInitialMessage? = null): Intent
        fun chatList(): Intent
        /**
         * userName and price are string resource ids with zero meaning unset; isFromNews is false
         * unless the room opens from news.
         */
        fun chatRoom(roomId: RoomId, isFromNews: Boolean = false, @StringRes userName: Int = 0, @StringRes price: Int = 0, chatRoomInitialMessage: ChatRoomInitialMessage? = null): Intent
    }

    interface MainIntents {
        fun mainService(serviceMessageId: ServiceMessageId, transitionContent: ServiceMessagePostItem.TransitionContent): Intent
        fun mainNotification(): Intent
        fun mainTime(title: String, date: TimeOfDay): Intent
        /**
         * Wraps several intents in one, so a stack of screens can start from a single entry.
         */
        fun mainIntents(startActivityIntents: Array<Intent>): Intent
        fun mainView(initialView: MainActivityInitialViewKind): Intent
        fun mainMessages(): Intent
        fun mainText(text: String): Intent
        fun mainPost(initialText: PostId): Intent
        /**
         * Opening a card needs both the card and its owner's person id, plus which side and share
         * scope to show.
         */
        fun mainCard(fromWhere: CardSide, scope: ShareScope, cardId: CardId, personId: PersonId): Intent
        fun mainPerson(companyId: PersonId): Intent
        fun mainRecent(): Intent
        fun mainVersion(packageName: String): Intent
        fun mainLink(url: String): Intent
        fun mainType(personId: NotificationType): Intent
        fun mainSearch(searchWord: String, personId: NotificationType): Intent
        fun mainName(userName: String): Intent
        fun mainStart(): Intent
        fun mainTab(tabName: String): Intent
        fun mainPair(id: Long, name: NamePair): Intent
        fun mainImage(image: FeedItem.Image): Intent
        fun mainEnd(): Intent
        fun mainPairText(initialText: String, label: String): Intent
        fun mainUri(sharedUri: Uri): Intent
        fun mainPurpose(personId: DataAccessPurpose): Intent
        fun mainEmpty(): Intent
        fun mainHome(): Intent
    }

    interface ShareIntents {
        fun shareHome(): Intent
    }

    interface DradeNorIntents {
        fun dradeNor(dradeNorParameter: DradeNorParameter): Intent
    }
}
