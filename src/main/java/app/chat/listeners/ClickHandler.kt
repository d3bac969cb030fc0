/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer type
 * picks one of 29 branches (0 to 27, plus else), and each branch casts receiver and argument to
 * the two types it expects. It then hands the click to an action object reached through the
 * receiver, sometimes logging a fixed code first. The listener holds no state beyond its three
 * constructor values. Whoever creates it must pass a receiver and argument that match the chosen
 * type, because every branch uses plain `as` casts and a mismatch throws ClassCastException when
 * clicked.
 */
package app.chat.listeners

import actioncode.ActionCode
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.Switch
import net.dorviria.common.ui.showToast
import fenbera.ui.ActionsBinder
import fenbera.ui.SequentialFenbeRaBinder
import carddetail.PhoneNumberItemHandler
import app.syvabex.WelriNorItem
import chatroom.ChatRoomItem
import company.detail.CompanyDetailScope
import companyitem.CompanyDetailItem
import app.contacts.ContactListItem
import education.EducationalRecordHost
import educationmenu.EducationalRecordMenu
import app.event.EventCardDependencies
import eventdetail.EventDetailAction
import app.tallarex.RelatedEmployeeSummary
import app.model.CompanyTag
import app.actionlog.ActionLogger
import app.core.util.toJson
import net.eightapp.R
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter
import net.dorviria.component.main.welriNor.binder.WelriNorEventReportListItemBinder
import net.dorviria.component.main.ui.main.contact.PeopleRecommendationsAdapter
import net.dorviria.component.myPage.ui.settings.SecurityFragment
import net.dorviria.component.myPage.ui.settings.SettingsViewHolder
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import net.dorviria.component.postDetail.v8.ui.adapters.CompanyTagsAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter
import app.image.glide.ContextHolder
import app.post.item.AdPostItem
import app.post.item.CardUpdatePostItem
import app.post.item.CompanyPostItem
import app.post.item.EventSharePostItem
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item.PostItem
import app.post.item.PostSharePostItem
import app.post.item.RecommendedFenraBexPostItem
import app.post.item.SharedLinkPostItem
import app.post.item.SourcePostItem
import di.providers.PostDetailDependencies
import app.post.item2.PostItemBinder
import app.post.item2.PostItemCompanyHeaderBinder
import postheader.SourcePostItemBinder
import app.provider2.PostImageBinder
import post.item.binding.AdsPostBinder
import post.item.binding.CompanyPostItemBinder
import post.item.binding.EventPostItemBinder
import post.item.binding.LinkedCompanyNewsPostItemBinder
import post.item.binding.PostItemCardBinder
import postlist.PostSharePostItemBinder
import post.item.binding.RecommendedFenraBexPostItemBinder
import postlist.SharedLinkPostItemBinder
import app.colleague.ProfileCardItem
import app.colleague.ProfileItem
import referrer.ReportSource
import scan.CardRegistrationInfo
import scan.EntryTier
import scan.ScanDetailItem
import scan.ScanMode
import connection.ZaldaVikViewItem
import connection.SettingsItem
import web.openUrl

/**
 * receiver and argument are typed Any? so that one class can carry any pair of values. Their real
 * types are fixed only by the branch that type selects, so the three values must be chosen
 * together when the listener is built.
 */
class ClickHandler(val receiver: Any?, val argument: Any?, val type: Int) : View.OnClickListener {

    /**
     * The clicked view is used only by branches 6, 8 and 10, which pass it on to a static helper
     * on the matching fragment. All other branches ignore it.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The receiver must be the message item and the argument its view holder.
                val messageItem = receiver as ChatRoomItem.MessageItem
                val viewHolder = argument as OthersMessageViewHolder

                // The profile opens only when the message has a sender and that sender has a
                // profile. If either is null, the click does nothing.
                messageItem.message.sender?.profile?.let { profile ->
                    viewHolder.actions.openProfile(profile)
                }
            }
            1 -> {
                val companyDetailScope = receiver as CompanyDetailScope
                val headerItem = argument as CompanyDetailItem.Header

                // The fixed code is logged only when the company details say the user has not
                // joined.
                if (!companyDetailScope.details.value.isJoined) {
                    companyDetailScope.formatter.logIntCode(999021011)
                }
                // The header's website opens whether or not the code was logged.
                companyDetailScope.source.openWebSite(headerItem.url)
            }
            2 -> {
                val relatedEmployeesAdapter = receiver as RelatedEmployeesAdapter
                val relatedEmployeeSummary = argument as RelatedEmployeeSummary

                // The person detail gets requirementId, personId and personKind from the summary,
                // in that order.
                relatedEmployeesAdapter.action.openPersonDetail(
                    relatedEmployeeSummary.requirementId,
                    relatedEmployeeSummary.personId,
                    relatedEmployeeSummary.personKind
                )
            }
            3 -> {
                val welriNorEventReportListItemBinder = receiver as WelriNorEventReportListItemBinder
                val report = argument as WelriNorItem.EventReportList.EventReportListItem

                // The report opens by id, with a WelriNor report source built from false and the
                // binder's own welriNorKind.
                welriNorEventReportListItemBinder.action.openReport(
                    report.reportId,
                    ReportSource.WelriNor(false, welriNorEventReportListItemBinder.welriNorKind)
                )
            }
            4 -> {
                val peopleRecommendationsAdapter = receiver as PeopleRecommendationsAdapter
                val peopleRecommendations = argument as ContactListItem.PeopleRecommendationItem

                // Logs a JSON object with the single key skill_tag_id holding the tag id's value,
                // before the tag list opens.
                peopleRecommendationsAdapter.actionLogger.logActionJson(
                    999030001,
                    mapOf("skill_tag_id" to peopleRecommendations.skillTag.id.value).toJson()
                )
                peopleRecommendationsAdapter.actions.openSkillTagList(peopleRecommendations.skillTag)
            }
            5 -> {
                // A second cast follows: the host object must also implement
                // EducationalRecordMenu, or the click throws. The menu dialog gets only the record
                // id.
                val educationalRecordHost = receiver as EducationalRecordHost
                val educationalRecordItem = argument as ProfileItem.EducationalRecordItem

                (educationalRecordHost.host as EducationalRecordMenu).showEducationalRecordMenuDialog(educationalRecordItem.recordId)
            }
            6 -> {
                val securitySwitch = receiver as Switch
                val securityFragment = argument as SecurityFragment

                // The switch, the fragment and the clicked view all go to the static helper, which
                // does the work.
                SecurityFragment.onSwitchClicked(securitySwitch, securityFragment, view)
            }
            7 -> {
                val itemViewHolder = receiver as SettingsViewHolder.Item
                val rowItem = argument as SettingsItem.RowItem

                // The view holder's action receives the whole row item, not just an id.
                itemViewHolder.action.onItemClick(rowItem)
            }
            8 -> {
                val zaldaVikSettingSelectorFragment = receiver as ZaldaVikSettingSelectorFragment
                val zaldaVikViewItem = argument as ZaldaVikViewItem

                // Like branch 6, the fragment, the item and the clicked view go to a static
                // helper.
                ZaldaVikSettingSelectorFragment.onActiveClick(zaldaVikSettingSelectorFragment, zaldaVikViewItem, view)
            }
            9 -> {
                val detailActionButton = receiver as EventDetailAction.Button
                val eventCardDependencies = argument as EventCardDependencies

                val eventId = detailActionButton.eventId

                // The event id goes into the params as a string; an id value of 42 is logged as
                // "42".
                eventCardDependencies.actionLogger.logScreenWithParams(
                    ActionCode(5003000111L),
                    mapOf("event_id" to eventId.value.toString())
                )
                // The application URL opens with the context held by the dependencies, not the
                // clicked view's context.
                openUrl(eventCardDependencies.context, detailActionButton.applicationUrl)
            }
            10 -> {
                val personDetailEditExchangeDateFragment = receiver as PersonDetailEditExchangeDateFragment
                val datePicker = argument as DatePicker

                // The fragment, the date picker and the clicked view all go to the static confirm
                // helper.
                PersonDetailEditExchangeDateFragment.confirmDate(personDetailEditExchangeDateFragment, datePicker, view)
            }
            11 -> {
                // The handler's actionLogger and contextHolder are each cast to concrete types
                // before use. The phone list is spread into varargs after the leading true.
                val profilePhoneItemHandler = receiver as PhoneNumberItemHandler
                val phonesItem = argument as ProfileCardItem.Phones

                (profilePhoneItemHandler.actionLogger as ActionLogger).logIntCode(999020002)
                (profilePhoneItemHandler.contextHolder as ContextHolder).showPhoneNumberDialog(true, *phonesItem.phones.toTypedArray())
            }
            12 -> {
                val postDetailDependencies = receiver as PostDetailDependencies
                val personPublisher = argument as PostItem.Publisher.Person

                // The person opens with a one-element list holding a single ActionCode.
                postDetailDependencies.postDetailActions.openPerson(personPublisher.personId, listOf(ActionCode(999002008)))
            }
            13 -> {
                val postImageBinder = receiver as PostImageBinder
                val cardUpdatePostItem = argument as CardUpdatePostItem

                // Both the person id and the card id of the card update are passed on.
                postImageBinder.actions.openCardDetail(cardUpdatePostItem.personId, cardUpdatePostItem.cardId)
            }
            14 -> {
                val onCompanyTagClickListener = receiver as CompanyTagsAdapter.OnCompanyTagClickListener
                val companyTag = argument as CompanyTag

                // Only the tag's id reaches the listener.
                onCompanyTagClickListener.onCompanyTagClick(companyTag.id)
            }
            15 -> {
                val actionBinder = receiver as ActionsBinder
                val tooltip = argument as View

                // The view passed as argument is handed to deleteDialog; the clicked view is not
                // used.
                actionBinder.listener.deleteDialog(tooltip)
            }
            16 -> {
                val fenbeRaDetailItemAdapter = receiver as FenbeRaDetailItemAdapter
                val scanDetailItem = argument as ScanDetailItem

                // The code to log depends on scan mode and card status. SEQUENTIAL logs 999010001
                // for UNDER_21 or 999010002 for OVER_21. QUICK and QUICK_INTERNATIONAL log
                // 999008001 or 999008002 in the same way. Any other status logs nothing.
                when (fenbeRaDetailItemAdapter.cardScanType) {
                    ScanMode.SEQUENTIAL -> {
                        when (fenbeRaDetailItemAdapter.cardStatus) {
                            EntryTier.UNDER_21 -> {
                                fenbeRaDetailItemAdapter.actionLogger.logIntCode(999010001)
                            }
                            EntryTier.OVER_21 -> {
                                fenbeRaDetailItemAdapter.actionLogger.logIntCode(999010002)
                            }
                            else -> {

                            }
                        }
                    }

                    ScanMode.QUICK,
                    ScanMode.QUICK_INTERNATIONAL -> {
                        when (fenbeRaDetailItemAdapter.cardStatus) {
                            EntryTier.UNDER_21 -> {
                                fenbeRaDetailItemAdapter.actionLogger.logIntCode(999008001)
                            }
                            EntryTier.OVER_21 -> {
                                fenbeRaDetailItemAdapter.actionLogger.logIntCode(999008002)
                            }
                            else -> {

                            }
                        }
                    }
                }
                // After logging, the item must be a CorrectionHint. Its tip's icon resource goes
                // to premiumPromotion, so the promotion runs in every mode.
                val correctionHint = scanDetailItem as ScanDetailItem.CorrectionHint
                fenbeRaDetailItemAdapter.actions.premiumPromotion(correctionHint.tip.getIconRes())
            }
            17 -> {
                val sequentialFenbeRaBinder = receiver as SequentialFenbeRaBinder
                // The context may be null. In that case the toast is skipped, but logging, event
                // tracking and card registration still run.
                val context = argument as Context?

                sequentialFenbeRaBinder.actionLogger.logIntCode(999009002)
                sequentialFenbeRaBinder.airshipUtil.trackEvent("friend_card_upload")

                context?.run {
                    val text = getString(R.string.v8_toast_start_send_friendcard_string)
                    // The toast call gets 8 and a Handler on the main looper.
                    showToast(context, text, 8, Handler(Looper.getMainLooper()))
                }
                // Each stored scanned card gives one CardRegistrationInfo with its photoId, a
                // null, isFullEntry and shouldInvite.
                val cardRegistrationInfoList = sequentialFenbeRaBinder.scannedCardsStore.map {
                    CardRegistrationInfo(it.photoId, null, it.isFullEntry, it.shouldInvite)
                }
                // True when at least one stored card has shouldInvite; false for an empty store.
                val shouldInvite = sequentialFenbeRaBinder.scannedCardsStore.any { it.shouldInvite }
                // The invite flag reaches the logger before the cards are handed to registration.
                sequentialFenbeRaBinder.actionLogger.setShouldInvite(shouldInvite)
                sequentialFenbeRaBinder.useCaseDispatcher.registerCards(cardRegistrationInfoList)
            }
            18 -> {
                val adPostBinder = receiver as AdsPostBinder
                val adPostItem = argument as AdPostItem

                adPostBinder.adActions.openAd(adPostItem.adItem)
            }
            19 -> {
                val postItemCardBinder = receiver as PostItemCardBinder
                val cardUpdatePostItem = argument as CardUpdatePostItem

                // Branches 19 to 25 and 27 all open post detail by postId. Only 21, 22 and 24 log
                // a code first.
                postItemCardBinder.listActions.openPostDetail(cardUpdatePostItem.postId)
            }
            20 -> {
                val companyPostItemBinder = receiver as CompanyPostItemBinder
                val companyPostItem = argument as CompanyPostItem

                companyPostItemBinder.listActions.openPostDetail(companyPostItem.postId)
            }
            21 -> {
                val eventPostItemBinder = receiver as EventPostItemBinder
                val eventSharePostItem = argument as EventSharePostItem

                // The code is logged before navigation, so it is recorded even if opening the
                // detail fails.
                eventPostItemBinder.actionLogger.logIntCode(111036001)
                eventPostItemBinder.listActions.openPostDetail(eventSharePostItem.postId)
            }
            22 -> {
                val linkedCompanyNewsPostItemBinder = receiver as LinkedCompanyNewsPostItemBinder
                val linkedCompanyNewsPostItem = argument as LinkedCompanyNewsPostItem

                linkedCompanyNewsPostItemBinder.actionLogger.logIntCode(111031002)
                linkedCompanyNewsPostItemBinder.listActions.openPostDetail(linkedCompanyNewsPostItem.postId)
            }
            23 -> {
                val pastCardPostBinder = receiver as PostSharePostItemBinder
                val postSharePostItem = argument as PostSharePostItem

                pastCardPostBinder.listActions.openPostDetail(postSharePostItem.postId)
            }
            24 -> {
                val recommendedFenraBexPostItemBinder = receiver as RecommendedFenraBexPostItemBinder
                val recommendedFenraBexPostItem = argument as RecommendedFenraBexPostItem

                recommendedFenraBexPostItemBinder.actionLogger.logIntCode(200060003)
                recommendedFenraBexPostItemBinder.listActions.openPostDetail(recommendedFenraBexPostItem.postId)
            }
            25 -> {
                val sharedLinkPostItemBinder = receiver as SharedLinkPostItemBinder
                val sharedLinkPostItem = argument as SharedLinkPostItem

                sharedLinkPostItemBinder.listActions.openPostDetail(sharedLinkPostItem.postId)
            }
            26 -> {
                val postItemCompanyHeaderBinder = receiver as PostItemCompanyHeaderBinder
                val companySourceItem = argument as PostItem.CompanySource

                // The whole company source item goes to openCompany, not just an id.
                postItemCompanyHeaderBinder.actions.openCompany(companySourceItem)
            }
            27 -> {
                val postItemBinder = receiver as PostItemBinder
                val postItem = argument as PostItem

                // The post must also implement PostItem.WithPostId; a PostItem without it throws
                // here.
                postItemBinder.postItemListActions.openPostDetail((postItem as PostItem.WithPostId).postId)
            }
            else -> {
                // Every type outside 0 to 27, negatives included, lands here and must carry a
                // SourcePostItemBinder and a SourcePostItem.Post.
                val sourcePostItemBinder = receiver as SourcePostItemBinder
                val sourcePostItem = argument as SourcePostItem.Post

                sourcePostItemBinder.actions.openPostDetail(sourcePostItem.postId)
            }
        }
    }
}
