/*
 * Lets one object stand in for many RxJava callbacks, a link-click listener, a POST sender and a
 * database opener. The integer kind picks the branch, and owner holds the receiver that the branch
 * casts to. accept stores JSON responses or pushes values into screens and adapters. The two apply
 * overloads combine upstream values, mostly into Option-wrapped view state, and test filters
 * streams. Kind numbers are separate for each method: kind 4 means SignInAndSyncUseCase in accept
 * but UserIdSettingActivity in apply. An instance must therefore be subscribed only through the
 * interface its kind was written for, or the cast fails with ClassCastException.
 */
package cct.transport

import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.appsflyer.AppsFlyerLib
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.encoders.EncodingException
import app.mapping.GroupStateCombiner
import company.CompanyAccountDraft
import companyaccount.CompanyAccountDraftMapper
import contacts.ContactImportBlock
import contacts.ContactImportUseCase
import detection.CardDetector
import event.AttendeeSummary
import app.requirement.company.EventDetail
import eventstatus.EntryStatus
import eventview.DescriptionContent
import eventview.DescriptionDisplay
import eventview.EntryAction
import eventview.EntryButton
import eventview.EventDetailState
import eventview.EventDetailStateMapper
import eventview.ShareContent
import eventview.SurveyItem
import ext.Extensions
import hiring.HiringInfoLoader
import hiringinfo.CompanyHiringInfo
import hiringinfo.FenraBex
import cct.transport.c_2
import invite.InviteErrorObserver
import app.model.PersonShareRecord
import app.log.CctLog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import keyword.KeywordInputObserver
import limit.ItemLimitFilter
import linkify.LinkMovementHandler
import locale.LocaleChecker
import starterpack2.StarterPackCode
import navigation.NavigationEvent
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.EditMyIconFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment
import net.dorviria.component.createPost.domain.store.CreatePostStore
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagAdapter
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListAdapter
import net.dorviria.component.main.news.CompanyValviLiaActivity
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment
import net.dorviria.datasource.sqlite.PersonCache
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.unreadMessage.UnreadMessage
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.ui.splash.SplashActivity
import core.option.None
import core.option.Option
import core.option.toOption
import core.option.Some
import app.person2.PersonProfile
import postoptions.PostOptionIconsViewHolder
import app.preferences.SharedKey
import prefs.PreferenceChange
import profilesection.ProfileSection
import qrcode.ScanResult
import realmsync.RealmJsonImporter
import selection.SelectionViewModel
import settingsync.SettingsLoader
import app.account.SignInAndSyncUseCase
import skills.SkillSectionMapper
import smartcapture.CaptureSession
import starterpack.StarterPackCodeSaver
import state.Loadable
import sync.AccountSync
import sync.ProfileFetchedEvent
import sync.ProfileSync
import tabfilter.TabFilter
import home.card.HomeTab
import app.view.NotificationHelper2
import app.chat.room2.RoomInsertAction
import unread.UnreadMessageObserver
import util.Utils
import webview.WebViewLinkHandler

/**
 * One callback object for many call sites: [kind] selects the behaviour, [owner] is the captured receiver.
 */
class ActionDispatcher(
    val owner: Any?,
    val kind: Int
) : r2.t_2.c_2<Any?>,
    io.reactivex.rxjava3.functions.Predicate<Any?>,
    LinkMovementHandler.OnLinkClickListener,
    io.reactivex.rxjava3.functions.BiFunction<Any?, Any?, Any?>,
    io.reactivex.rxjava3.functions.Function3<Any?, Any?, Any?, Any?>,
    io.reactivex.rxjava3.functions.Consumer<Any?> {

    /**
     * Sends one gzip-compressed JSON POST and turns the outcome into a c_2.b_2 built from a status
     * code, an optional URL and a long. The connection is opened from req.a. The body comes from
     * passing req.b and a writer over the gzip stream to target.a.b. Most failures while writing
     * the body do not throw: they come back as status 500 or 400 results. This method does not
     * override any interface, so callers invoke it directly.
     */
    fun postRequest(request: Any?): Any? {
        val target = owner as c_2
        val req = request as c_2.a_2
        Objects.requireNonNull(target)
        CctLog.logInfo("Making request to: %s", req.a)
        val connection = req.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the owner's
        // g, so only the read side can be tuned per instance.
        connection.connectTimeout = 30000
        connection.readTimeout = target.g
        connection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 reach the Location branch at the end,
        // and the caller decides whether to retry there.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        // This header must match the GZIPOutputStream wrapping below; the Accept-Encoding header
        // only requests gzip, so the response branch still checks what the server actually sent.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = req.c
        // The API key header is sent only when req.c is non-null; a null key means the request
        // goes out without it.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Connection failures map to 500, encoding and other I/O failures to 400.
        try {
            // The gzip stream is nested inside the connection stream, so the inner use closes it
            // first and writes the gzip trailer before the outer stream closes. The body must be
            // fully written inside the inner block, or the server receives a truncated gzip
            // payload.
            connection.outputStream.use { outputStream: OutputStream? ->
                GZIPOutputStream(outputStream).use { stream ->
                    target.a.b(req.b, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the IOException clause. Otherwise an unreachable host would be
            // reported as 400 instead of 500.
            CctLog.checkErrorLoggable("CctTransportBackend")
            // Failure results carry a null URL and 0 as the third value, the same shape used for
            // any non-200 response.
            return c_2.b_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            CctLog.checkErrorLoggable("CctTransportBackend")
            return c_2.b_2(500, null, 0L)
        } catch (e: EncodingException) {
            CctLog.checkErrorLoggable("CctTransportBackend")
            return c_2.b_2(400, null, 0L)
        } catch (e: IOException) {
            CctLog.checkErrorLoggable("CctTransportBackend")
            return c_2.b_2(400, null, 0L)
        }
        // Reading responseCode blocks until the status line arrives, so read-timeout failures
        // surface here, outside the try block above.
        val responseCode = connection.responseCode
        CctLog.logInfo("Status Code: %d", responseCode)
        CctLog.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        CctLog.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Only 301, 302 and 307 count as redirects; any other non-200 code, 308 for example, takes
        // the plain-status path. A 404 becomes a c_2.b_2 of 404, null and 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return c_2.b_2(responseCode, null, 0L)
            }
            val result: c_2.b_2
            connection.inputStream.use { inputStream: InputStream ->
                val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding"))
                    GZIPInputStream(inputStream)
                else
                    inputStream
                responseStream.use {
                    // The body is parsed by j2.n_2.a and cast to j2.h_2, and that object's a
                    // becomes the third result value, where every other path passes 0.
                    val nextRequestWait = (j2.n_2.a(BufferedReader(InputStreamReader(it))) as j2.h_2).a
                    result = c_2.b_2(responseCode, null, nextRequestWait)
                }
            }
            return result
        }
        // The Location header is turned into a URL and returned with the redirect status and 0 as
        // the third value; nothing is read from the redirect response body.
        val headerField = connection.getHeaderField("Location")
        return c_2.b_2(responseCode, URL(headerField), 0L)
    }

    /**
     * Each kind from 0 to 28 casts owner and value to the types its branch expects. Every other
     * kind falls into the MainActivity branch, so an unplanned kind still runs that branch instead
     * of failing at the when.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val profileSync = owner as ProfileSync
                val node = value as JsonNode
                // A missing profile field yields a null node from Jackson's get, and that null is
                // both sent in the event and saved. The event goes out before the store is
                // written, so listeners may run before the save.
                val profileNode = node.get("profile")
                profileSync.events.send(ProfileFetchedEvent(profileNode))
                val profileStore = profileSync.profileStore
                profileStore.save(profileNode)
            }
            1 -> {
                val accountSync = owner as AccountSync
                val node = value as JsonNode
                val accountStore = accountSync.accountStore
                accountStore.save(node)
            }
            2 -> {
                // The emitted value is ignored; any emission resets the unread-message state to
                // NotDisplay.
                val observer = owner as UnreadMessageObserver
                observer.unreadMessageState.update(UnreadMessage.NotDisplay)
            }
            3 -> {
                val loader = owner as SettingsLoader
                val node = value as JsonNode
                val settingsStore = loader.settingsStore
                settingsStore.save(node)
            }
            4 -> {
                val useCase = owner as SignInAndSyncUseCase
                val node = value as JsonNode
                // onResponse runs before the tokens are checked, so it fires even for responses
                // that then fail the empty-token test.
                useCase.onResponse()
                // Without an oauth object, get returns null and the next get throws
                // NullPointerException before anything is saved.
                val oauthNode = node.get("oauth")
                val accessToken = oauthNode.get("access_token").asText()
                val refreshToken = oauthNode.get("refresh_token").asText()
                // Both tokens must be non-empty. Failing this throws before the account,
                // preferences or database are touched, so nothing is half-written.
                if (accessToken.isEmpty() || refreshToken.isEmpty()) {
                    throw IllegalStateException("token is empty")
                }
                EightNewAccountManager.getInstance(useCase.context).saveAccount("Eight", accessToken, refreshToken)
                // Jackson's asLong returns 0 when the node cannot be read as a number, so a
                // malformed person_id is stored as 0 rather than rejected.
                val personId = node.get("eight_user").get("person_id").asLong()
                val preferences = useCase.preferences
                preferences.personId = personId
                val database = useCase.databaseProvider.openHelper.getWritable()
                val values = ContentValues()
                values.put("PERSON_ID", personId)
                values.put("PERSON_KIND", SQLitePerson.PersonKind.Profile.value)
                values.put("FIRST_CARD_ENTRY_STATUS", 10)
                values.put("PREMIUM_STATUS", 1)
                // The insert runs in a transaction; endTransaction in finally rolls it back
                // whenever setTransactionSuccessful was not reached, for example if insert throws.
                try {
                    database.beginTransaction()
                    database.insert("PERSONS", values)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The tracker id is set from the same personId written to preferences and the
                // PERSONS row, so all three stay consistent.
                useCase.userTracker.setUserId(personId.toString())
                if ("release" == "release") {
                    val context = useCase.context
                    val devKey = context.getString(net.eightapp.R.string.apps_flyer_dev_key)
                    // The AppsFlyer customer id is set only when the dev key resource is
                    // non-empty, but the registration event below is logged either way.
                    if (devKey.isNotEmpty()) {
                        AppsFlyerLib.getInstance().setCustomerUserId(personId.toString())
                    }
                    NotificationHelper2.logAppsFlyerEvent(useCase.context, "user_registration")
                }
            }
            5 -> {
                val loader = owner as HiringInfoLoader
                val node = value as JsonNode
                val hiringState = loader.hiringState
                val companyIdValue = Extensions.getString(node, "company_id")
                val companyId = CompanyId(companyIdValue)
                val companyName = Extensions.getString(node, "company_name")
                val companyAddress = Extensions.getStringOrNull(node, "company_address")
                val industryName = Extensions.getStringOrNull(node, "industry_name")
                val logoImageUrl = Extensions.getString(node, "company_logo_image_url")
                val requirements = node.get("requirements")
                // Jackson nodes are not Collections, so this check falls back to an initial
                // capacity of 10; it only sizes the list and does not limit how many entries are
                // added.
                val capacity = if (requirements is Collection<*>) requirements.size else 10
                val list = ArrayList<FenraBex>(capacity)
                // A missing requirements field gives null here and the loop throws
                // NullPointerException, so no hiring state is published.
                for (requirementNode in requirements) {
                    val idValue = Extensions.getLong(requirementNode, "id")
                    val requirementId = FenraBexId(idValue)
                    val title = Extensions.getString(requirementNode, "title")
                    val publishedUrl = Extensions.getString(requirementNode, "published_url")
                    val minAnnualIncome = Extensions.getIntOrNull(requirementNode, "min_annual_income")
                    val maxAnnualIncome = Extensions.getIntOrNull(requirementNode, "max_annual_income")
                    // An absent recommended flag defaults to false; absent income bounds stay null
                    // instead of defaulting.
                    val recommended = Extensions.getBoolean(requirementNode, "recommended", false)
                    list.add(
                        FenraBex(
                            requirementId,
                            title,
                            publishedUrl,
                            minAnnualIncome,
                            maxAnnualIncome,
                            recommended
                        )
                    )
                }
                // The state is updated once, after every requirement has been parsed, so observers
                // never see a partially built list.
                hiringState.update(CompanyHiringInfo(companyId, companyName, companyAddress, industryName, logoImageUrl, list))
            }
            6 -> {
                val observer = owner as KeywordInputObserver
                val keyword = value as String
                val keywordStore = observer.keywordStore
                keywordStore.setKeyword(keyword)
            }
            7 -> {
                val saver = owner as StarterPackCodeSaver
                val node = value as JsonNode
                val preferences = saver.preferences
                val requestCode = Extensions.getString(node, "request_code")
                val expiresAt = Extensions.getLong(node, "expires_at")
                val code = StarterPackCode(requestCode, expiresAt)
                val serialized = preferences.jsonSerializer.serialize(code)
                // The serialized code is stored under the enum constant's name, so renaming that
                // constant orphans previously saved values.
                Extensions.putString(preferences.sharedPreferences, SharedKey.SHARED_KEY_STARTER_PACK_CODE.name, serialized)
            }
            8 -> {
                val fragment = owner as EditMyIconFragment
                val status = value as Loadable.Status
                EditMyIconFragment.onUploadStatusChanged(fragment, status)
            }
            9 -> {
                val fragment = owner as QRCodeScanFragment
                val result = value as ScanResult
                QRCodeScanFragment.onScanResult(fragment, result)
            }
            10 -> {
                val activity = owner as HiringRequirementsWebViewActivity
                val url = value as String
                HiringRequirementsWebViewActivity.onPageUrl(activity, url)
            }
            11 -> {
                val activity = owner as ChatMembersActivity
                val count = value as Int?
                ChatMembersActivity.onMemberCountChanged(activity, count)
            }
            12 -> {
                val activity = owner as ChatRoomActivity
                val title = value as String
                ChatRoomActivity.onTitleChanged(activity, title)
            }
            13 -> {
                val presenter = owner as ChatRoomFooterIconsPresenter
                // Any emission hides both the template container and the stamp layout, in that
                // order, regardless of the value.
                presenter.hideTemplateContainer()
                presenter.hideStampLayout()
            }
            14 -> {
                val fragment = owner as ChatRoomListFragment
                val loading = value as Boolean
                ChatRoomListFragment.onLoadingChanged(fragment, loading)
            }
            15 -> {
                val activity = owner as EditChatTemplateActivity
                val enabled = value as Boolean
                EditChatTemplateActivity.onSaveEnabledChanged(activity, enabled)
            }
            16 -> {
                val importer = owner as RealmJsonImporter
                val node = value as JsonNode
                val realmManager = importer.realmManager
                // The whole node is inserted inside one realm transaction run by the importer's
                // realm manager.
                realmManager.runTransaction(RoomInsertAction(node))
            }
            17 -> {
                val view = owner as View
                val draft = value as CompanyAccountDraft
                CreateCompanyAccountDialogFragment.bindCompanyAccount(view, draft)
            }
            18 -> {
                val activity = owner as CreatePostActivity
                val selected = value as CreatePostStore.OptionalInfo.CompanyTag.Selected
                CreatePostActivity.onOptionalInfoSelected(activity, selected)
            }
            19 -> {
                val viewHolder = owner as PostOptionIconsViewHolder
                viewHolder.listener.onUrlIconClick()
            }
            20 -> {
                val editText = owner as MentionableEditText
                val hint = value as String
                editText.setHint(hint)
            }
            21 -> {
                val adapter = owner as SelectCompanyTagAdapter
                val optionalInfo = value as CreatePostStore.OptionalInfo
                // Only the Link subtype is accepted; any other OptionalInfo throws
                // ClassCastException here. notifyDataSetChanged then rebinds every row so the
                // previous selection is redrawn too.
                val link = optionalInfo as CreatePostStore.OptionalInfo.Link
                adapter.selectedLink = link
                adapter.notifyDataSetChanged()
            }
            22 -> {
                val activity = owner as InvitationPersonListActivity
                val loaded = value as Loadable.Status.Loaded
                InvitationPersonListActivity.onPersonsLoaded(activity, loaded)
            }
            23 -> {
                val observer = owner as InviteErrorObserver
                // The dialog is built from fixed string resources and shown with an empty tag, so
                // it cannot later be looked up by tag.
                val builder = AlertDialogFragment.Builder()
                builder.titleId = net.eightapp.R.string.common_connection_error_title
                builder.messageId = net.eightapp.R.string.v8_toast_error_server_error_string
                builder.positiveTextId = net.eightapp.R.string.common_action_ok
                builder.build().show(observer.activity.supportFragmentManager, "")
            }
            24 -> {
                val adapter = owner as SkillTaggedPersonListAdapter
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                adapter.submitList(list)
            }
            25 -> {
                val imageView = owner as ImageView
                val drawable = value as Drawable
                imageView.setImageDrawable(drawable)
            }
            26 -> {
                val activity = owner as CompanyValviLiaActivity
                @Suppress("UNCHECKED_CAST")
                val notices = value as List<Nothing>
                CompanyValviLiaActivity.onNoticesLoaded(activity, notices)
            }
            27 -> {
                val activity = owner as NewsDetailEventAttendedActivity
                val title = value as String
                NewsDetailEventAttendedActivity.onEventTitle(activity, title)
            }
            28 -> {
                val activity = owner as LeadGenerationOptionApplyActivity
                val status = value as Loadable.Status
                LeadGenerationOptionApplyActivity.onApplyStatusChanged(activity, status)
            }
            else -> {
                // Reached by every kind not listed above, not just one intended value.
                val activity = owner as MainActivity
                val event = value as NavigationEvent
                MainActivity.onNavigationEvent(activity, event)
            }
        }
    }

    /**
     * Two-input combiner. Kinds 4, 11, 12 and 17 have their own branches, and every other kind is
     * treated as the company-account-draft mapping.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        when (kind) {
            4 -> {
                val activity = owner as UserIdSettingActivity
                val firstText = first as CharSequence
                val secondText = second as CharSequence
                return UserIdSettingActivity.combineInputs(activity, firstText, secondText)
            }
            11 -> {
                val useCase = owner as ContactImportUseCase
                @Suppress("UNCHECKED_CAST")
                val contacts = first as List<Nothing>
                val booleanValue = second as Boolean
                val block = ContactImportBlock(contacts, booleanValue, useCase, null)
                // The imported contacts, the flag and the use case go into a ContactImportBlock,
                // which is then passed to zd.j_2 and zd.p_2.p0 to build the result.
                return zd.p_2.p0(zd.j_2(block))
            }
            12 -> {
                val mapper = owner as EventDetailStateMapper
                val detail = first as EventDetail
                val state = second as EventDetailBackdropState
                val eventId = detail.id
                val title = detail.title
                // Fully expanded and settling-toward-expanded show the whole description; all
                // collapsed and half-expanded states show part. The when is exhaustive over the
                // enum, so a new backdrop state forces this mapping to be updated.
                val descriptionDisplay = when (state) {
                    EventDetailBackdropState.EXPANDED -> DescriptionDisplay.ALL
                    EventDetailBackdropState.COLLAPSED -> DescriptionDisplay.PART
                    EventDetailBackdropState.SETTLING_EXPANDED -> DescriptionDisplay.ALL
                    EventDetailBackdropState.SETTLING_COLLAPSED -> DescriptionDisplay.PART
                    EventDetailBackdropState.HALF_EXPANDED -> DescriptionDisplay.PART
                    EventDetailBackdropState.SETTLING_HALF_EXPANDED -> DescriptionDisplay.PART
                }
                val startsAt = detail.startsAt
                val endsAt = detail.endsAt
                val headline = detail.headline
                val venue = detail.venue
                val isOnline = detail.isOnline
                val canceledBadge = if (Extensions.isCanceled(detail))
                    Some(EventDetailState.CanceledBadge)
                else
                    None
                val archivedBadge = if (detail.isArchived)
                    Some(EventDetailState.ArchivedBadge)
                else
                    None
                val header = EventDetailState.Header(startsAt, endsAt, headline, venue, isOnline, canceledBadge, archivedBadge)
                val tags = Extensions.buildTags(detail, false)
                // A canceled event never offers entry. Otherwise an on-air event gets Watch, an
                // event with an entryUrl gets External, and the rest get Apply, checked in that
                // order.
                val entryAction: EntryAction = if (Extensions.isCanceled(detail)) {
                    EntryAction.Unavailable
                } else {
                    val id = detail.id
                    val entryButton: EntryButton = if (detail.isOnAir) {
                        EntryButton.Watch(id, detail.entry.isAttended)
                    } else {
                        val entryUrl = detail.entryUrl
                        if (entryUrl != null) {
                            val entry = detail.entry
                            EntryButton.External(id, entry.isApplied, entryUrl, EntryStatus(entry.isFull, entry.isClosed, detail.startsAt))
                        } else {
                            val entry = detail.entry
                            EntryButton.Apply(id, entry.isAttended, entry.isApplied, EntryStatus(entry.isFull, entry.isClosed, detail.startsAt))
                        }
                    }
                    EntryAction.Available(entryButton, ShareContent(detail.description))
                }
                // OnAir needs both the ShowNowOnAirEvent view type and detail.isOnAir. A
                // ShowNowOnAirEvent view of an event that is not on air falls through to NotLive.
                val liveStatus = when {
                    mapper.viewType is EventDetailViewType.ShowNowOnAirEvent && detail.isOnAir ->
                        EventDetailState.LiveStatus.OnAir
                    mapper.viewType is EventDetailViewType.ShowEventEnded -> {
                        val instance = (mapper.viewType as EventDetailViewType.ShowEventEnded).createdTagName
                        EventDetailState.LiveStatus.Ended(instance)
                    }
                    else -> EventDetailState.LiveStatus.NotLive
                }
                val descriptionContent = DescriptionContent(detail.description)
                val canceled = Extensions.isCanceled(detail)
                val entry = detail.entry
                // The summary includes the user only when they applied or attended and the event
                // is not canceled. So inside the includesMe branch, canceled is always false.
                val includesMe = if ((!entry.isApplied && !entry.isAttended) || canceled) 0 else 1
                // With the user included, a count of 0 gives OnlyMe and a count of 3 gives
                // MeAndOthers with 3. Without the user, 0 gives null (None after toOption), 1
                // gives OnlyOther with the first attendee's name, and 4 gives OtherAndOthers with
                // that name and 3.
                val attendeeSummary: AttendeeSummary? = if (includesMe == 1) {
                    val count = entry.attendeeCount
                    if (count == 0) AttendeeSummary.OnlyMe(canceled) else AttendeeSummary.MeAndOthers(canceled, count)
                } else {
                    val count = entry.attendeeCount
                    if (count == 0) null
                    else if (count != 1) {
                        // A non-zero attendeeCount is trusted to mean attendees has an element at
                        // index 0; an empty list here throws IndexOutOfBoundsException.
                        val firstName = entry.attendees[0].person.name
                        AttendeeSummary.OtherAndOthers(canceled, firstName, detail.entry.attendeeCount - 1)
                    } else {
                        val firstName = entry.attendees[0].person.name
                        AttendeeSummary.OnlyOther(canceled, firstName)
                    }
                }
                val attendeeSummaryOptional = attendeeSummary.toOption()
                val survey = detail.survey
                // A missing survey gives a null SurveyItem, not an Option, unlike the attendee
                // summary.
                val surveyItem = if (survey != null) SurveyItem(survey) else null
                return (
                    EventDetailState(
                        eventId,
                        title,
                        state,
                        descriptionDisplay,
                        header,
                        tags,
                        entryAction,
                        liveStatus,
                        descriptionContent,
                        attendeeSummaryOptional,
                        surveyItem
                    )
                ).toOption()
            }
            // Both inputs are ignored; the combiner just returns the provider's current value each
            // time either source emits.
            17 -> {
                val provider = owner as GroupStateCombiner<*>
                return provider.value
            }
            else -> {
                val mapper = owner as CompanyAccountDraftMapper
                val company = first as Option<*>
                val myName = second as String
                // An empty Option, or an Option holding null, leads to a null draft, which is
                // returned as None.
                val record = company.getOrNull() as PersonShareRecord?
                val draft: CompanyAccountDraft? = if (record != null) {
                    val companyIdValue = record.companyId
                    val companyId = CompanyId(companyIdValue)
                    val companyName = record.companyName
                    val context = mapper.context
                    val postalCode = record.postalCode
                    val address = record.address
                    // The postal code, prefixed with the icon string, comes before the address,
                    // and empty parts are dropped. With postal code "" and address "X", only "X"
                    // remains. With both present, the two parts are joined by one space.
                    val parts = listOf(
                        if (postalCode.isNotEmpty()) {
                            context.getString(net.eightapp.R.string.common_postal_code_icon) + postalCode
                        } else "",
                        address
                    )
                    val list = ArrayList<String>()
                    for (part in parts) {
                        if (part.isNotEmpty()) {
                            list.add(part)
                        }
                    }
                    // In a Japanese locale the postal-code-first order is kept. Otherwise the
                    // filtered list is passed through id.n_2.m0 before joining.
                    val fullAddress = if (LocaleChecker.isJapanese(context))
                        list.joinToString(" ")
                    else
                        id.n_2.m0(list).joinToString(" ")
                    CompanyAccountDraft(companyId, companyName, fullAddress, myName)
                } else null
                return draft.toOption()
            }
        }
    }

    /**
     * Kind 3 forwards the URI to the message view holder's listener; every other kind opens its
     * string form through the WebViewLinkHandler's navigator.
     */
    override fun onLinkClick(uri: Uri) {
        when (kind) {
            3 -> {
                val viewHolder = owner as MyMessageViewHolder
                val listener = viewHolder.listener
                listener.clickLink(uri)
            }
            else -> {
                val handler = owner as WebViewLinkHandler
                val navigator = handler.navigator
                val url = uri.toString()
                navigator.openUrl(url)
            }
        }
    }

    /**
     * Three-input combiner with no kind check, so every instance used as a Function3 must own a
     * SkillSectionMapper. A missing profile yields None; otherwise it builds the skill section
     * header and, depending on includeItems, its items.
     */
    override fun apply(contentItems: Any?, personProfile: Any?, includeItems: Any?): Any? {
        val mapper = owner as SkillSectionMapper
        @Suppress("UNCHECKED_CAST")
        val list = contentItems as List<ProfileSection.TagSection.TagItem>
        val profileOptional = personProfile as Option<*>
        val booleanValue = includeItems as Boolean
        val profile = profileOptional.getOrNull() as PersonProfile?
        val content: ProfileSection.TagSectionContent? = if (profile == null) {
            null
        } else {
            // The title is AddPrompt for an empty list on one's own or a friend's profile,
            // Count(0) for an empty list on anyone else's, and Count(size) whenever there are
            // tags. Three tags give Count(3) no matter who views them.
            val title: ProfileSection.TagSection.Header.Title = if (list.isEmpty()) {
                if (profile.isMe) {
                    ProfileSection.TagSection.Header.Title.Text.AddPrompt
                } else {
                    val isFriend = profile.isFriend
                    if (isFriend) {
                        ProfileSection.TagSection.Header.Title.Text.AddPrompt
                    } else {
                        if (isFriend) {
                            throw IllegalStateException("No match Title")
                        }
                        ProfileSection.TagSection.Header.Title.Counted.Count(0)
                    }
                }
            } else {
                ProfileSection.TagSection.Header.Title.Counted.Count(list.size)
            }
            val names = ArrayList<String>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                // Tag names are localized through the mapper's context and kept in the same order
                // as the list.
                names.add(Utils.localize(iterator.next().tag.name, mapper.context))
            }
            val tagType = ProfileSection.TagSection.TagType.SKILL
            // Items are shown only when the caller asks for them and there is at least one tag.
            val showItems = booleanValue && !list.isEmpty()
            val isMine = profile.isMe
            val isFriend = profile.isFriend
            // The section is editable on the user's own profile or a friend's, and read-only
            // otherwise.
            val editable: Boolean = if (isMine or isFriend) {
                true
            } else {
                if (isFriend) {
                    throw IllegalStateException("No match pattern")
                }
                false
            }
            val header = ProfileSection.TagSection.Header(title, names, tagType, showItems, editable)
            // When includeItems is false the header still carries the names and count, but the
            // content holds an empty item list.
            if (booleanValue) ProfileSection.TagSectionContent(header, list) else ProfileSection.TagSectionContent(header, emptyList())
        }
        return content.toOption()
    }

    /**
     * Stream filter. Each listed kind checks its owner against the value, and every other kind is
     * treated as the SplashActivity status check.
     */
    override fun test(value: Any?): Boolean {
        when (kind) {
            2 -> {
                val activity = owner as CreateChatRoomActivity
                val status = value as Loadable.Status
                return CreateChatRoomActivity.shouldHandleStatus(activity, status)
            }
            5 -> {
                val activity = owner as EventDetailActivity
                val liveStatus = value as EventDetailState.LiveStatus
                return EventDetailActivity.shouldShowLiveStatus(activity, liveStatus)
            }
            6 -> {
                val viewModel = owner as ManualCaptureViewModel
                // Passes only while at least one card has been captured; the emitted value is
                // ignored.
                return viewModel.capturedCards.size > 0
            }
            7 -> {
                val session = owner as CaptureSession
                val result = value as CardDetector.Result
                return SmartCaptureFragment.shouldCapture(session, result)
            }
            8 -> {
                val viewModel = owner as SelectionViewModel
                // Passes only while nothing is selected; the emitted value is ignored.
                return viewModel.selectedItems.size == 0
            }
            9 -> {
                // Here owner is the preference key itself, so only changes to that key pass; the
                // comparison uses equals, not identity.
                val key = owner as String
                val change = value as PreferenceChange
                return change.key == key
            }
            10 -> {
                val personId = owner as PersonId
                val entry = value as PersonCache.Entry
                // Passes only cache entries for the captured person id, compared with equals.
                return entry.personId == personId
            }
            14 -> {
                val fragment = owner as MyCommentOptionFragment
                val status = value as Loadable.Status
                return MyCommentOptionFragment.shouldHandleStatus(fragment, status)
            }
            15 -> {
                val filter = owner as ItemLimitFilter
                // Passes only while the item count strictly exceeds maxCount; with 5 items and a
                // max of 5 it returns false.
                return filter.items.value.size > filter.maxCount
            }
            19 -> {
                val filter = owner as TabFilter
                val tab = value as HomeTab
                // Uses identity, so only the exact tab instance held by the filter passes, not an
                // equal copy.
                return tab === filter.tab
            }
            else -> {
                val activity = owner as SplashActivity
                val status = value as Loadable.Status
                return SplashActivity.shouldHandleStatus(activity, status)
            }
        }
    }

    /**
     * getWritableDatabase may create or upgrade the database the first time it is called, so this
     * can block and should not run on the main thread.
     */
    override fun b(): Any? {
        val helper = owner as android.database.sqlite.SQLiteOpenHelper
        val database = helper.getWritableDatabase()
        return database
    }
}
