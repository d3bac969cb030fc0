/*
 * Routes many small callbacks through one class that is both an RxJava Consumer and an RxJava
 * Function. The constructor fixes a receiver object and a numeric switch, and each call to accept
 * or apply picks its branch by that switch alone. Each branch casts the receiver, and the input
 * where it uses one, to the type it expects. It then forwards to a static helper on a screen,
 * updates fields or view state on the receiver, or computes a value such as rows, list changes or
 * a person header. accept and apply number their branches separately, so the same switch value
 * means unrelated work in each.
 */
package app.dispatch3

import account.AccountOptionLoader
import account.AccountRequest
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import cache.ListCache
import capture.CaptureState
import capture.FlashMode
import card.CardStatus
import card.toCardModel
import card.toCardSummary
import app.model4.CardSide
import com.fasterxml.jackson.databind.JsonNode
import company.DorvaVo
import counter.CountSource
import detailstate.DisplayNameSource
import detailstate.HeaderStateBuilder
import detailstate.InitialChangeSource
import detailstate.RowChangeMapper
import detailui.DetailRow
import app.colleague.LinkStatus as LinkIcon
import detailui.PersonDetailUiModel.Header
import detailui.PersonDetailUiModel.RelationState
import event.JsonEventPublisher
import event.JsonReceived
import feedlist.HeaderedList
import group.GroupComparator
import group.GroupListState
import group.GroupRow
import holder.ListHolder
import app.model.Group
import app.model.LinkedAccount
import app.model.UserRecord
import io.realm.Realm
import listupdate.ChangeTracker
import listupdate.ListEvent
import listupdate.toRows
import loader.ResultPublisher
import mapper.groupType
import memo.MemoDraftState
import memo.MemoListState
import memo.MemoSelection
import net.eightapp.R
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.starter_pack.ApplyStarterPackActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.SQLitePerson as PersonRecord
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import core.option.None
import option.Optional
import core.option.Some
import option.toOptional
import outcome.LoadResult
import people.InExchangeFilter
import galrilia.PersonListItemStore
import person.CompanyInfo
import app.person2.LinkRequestStatus as LinkRequestState
import person.PersonDetail
import app.person2.PhoneNumberKind as PhoneType
import persondetail.PersonDetailHolder
import persondetail.PersonDetailLoader
import presentation.LoadResultMapper
import profile.ProfileContent
import reaction.SingleReactionStatus
import record.toCardSequence
import refresh.RefreshTrigger
import reorder.Reorder
import repository.PersonCardsQuery
import repository.UserRecordMapper
import result.ActionResult
import section.RowSection
import section.SectionLoader
import settings.DisplaySettings
import state.StateHolder
import status.StatusStore
import store.StateStore
import sync.SyncTrigger
import tag.TagChip
import app.person.tags.PersonTagStore
import timeline.JsonSyncController
import app.personDetail.view.BottomBarTabClickListener
import app.personDetail.view.WorkLocationInputFieldLayout
import usecase.request
import visibility.ConditionalRowsSource
import io.reactivex.rxjava3.core.Observable

/**
 * An instance has one fixed role: switchId must match the type of receiver, and of the values
 * later passed in. A mismatch surfaces as a ClassCastException at the first cast of the chosen
 * branch, not at construction.
 */
class CallbackDispatcher(@JvmField val receiver: Any?, @JvmField val switchId: Int) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(input: Any?) {
        // Any switchId outside 0 to 28, including negative values, falls to the final else branch,
        // which treats the receiver as a PersonTagStore.
        when (switchId) {
            0 -> ScoutMessageSettingFragment.onFinishRequested(
                receiver as ScoutMessageSettingFragment,
                input as ActionResult.State
            )
            1 -> EditGalriLiaActivity.showSaveResult(
                receiver as EditGalriLiaActivity,
                input as ActionResult.State
            )
            2 -> EventDetailActivity.loadWebUrl(receiver as EventDetailActivity, input as String)
            3 -> {
                // Hands the reaction status to the receiver's use case unchanged; nothing is
                // returned or stored here.
                val t = receiver as BottomBarTabClickListener
                val status = input as SingleReactionStatus
                t.updateOcrResultUseCase.execute(status)
            }
            4 -> {
                // The submit button's enabled state mirrors each emitted Boolean, so the latest
                // emission wins.
                val t = receiver as WorkLocationInputFieldLayout
                val enabled = input as Boolean
                t.submitButton.isEnabled = enabled
            }
            5 -> InternationalSentAuthMailActivity.handleMailAuthResult(
                receiver as InternationalSentAuthMailActivity,
                input as ActionResult.State
            )
            6 -> SendAuthenticationCodeActivity.onSyncRequested(
                receiver as SendAuthenticationCodeActivity,
                input as ActionResult.State.Success
            )
            7 -> PersonDetailDeleteCardDialogFragment.dismissAfterResult(
                receiver as PersonDetailDeleteCardDialogFragment,
                input as ActionResult.State
            )
            8 -> EditingOtherSkillTagListActivity.onUpdateResult(
                receiver as EditingOtherSkillTagListActivity,
                input as ActionResult.State
            )
            9 -> ProfileCardDetailActivity.showResendError(
                receiver as ProfileCardDetailActivity,
                input as ActionResult.State.Failure
            )
            10 -> LinkRequestWithEmailActivity.onUnmatchedEmailError(
                receiver as LinkRequestWithEmailActivity,
                input as ActionResult.State.Failure
            )
            11 -> {
                // The input is ignored; every emission only asks the adapter to rebind position 0.
                val t = receiver as PostDetailAdapter
                t.notifyItemChanged(0)
            }
            // Unlike the neighbouring screen cases, the receiver here is the WebView itself, not
            // the activity.
            12 -> ApplyStarterPackActivity.loadUrlInView(receiver as WebView, input as String)
            13 -> {
                // Resets the capture in three steps: it clears the captured result, pushes the
                // current state back with the front side selected, and zeroes the capture count.
                // The state pushed to stateRelay is read from currentState at call time.
                val t = receiver as ManualCaptureViewModel
                t.capturedResult = null
                t.stateRelay.accept(CaptureState.withSide(t.currentState.value, CardSide.FRONT))
                t.captureCount = 0
            }
            14 -> SmartCaptureFragment.updateFlashIcon(receiver as SmartCaptureFragment, input as FlashMode)
            15 -> SequentialFenbeRaListActivity.finishActivityOnEvent(
                receiver as SequentialFenbeRaListActivity,
                input as ActionResult.State
            )
            16 -> {
                // The receiver is a plain function, not a screen. It runs first, and the Realm
                // taken from the pair's first element is closed afterwards. The close goes through
                // a message posted to the main looper, so it happens on the main thread once this
                // call has returned.
                val doFinally = receiver as Function0<*>
                val pair = input as Pair<*, *>
                val realm = pair.first as Realm
                doFinally()
                Handler(Looper.getMainLooper()).post { realm.close() }
            }
            17 -> {
                // Stores the whole emitted list into latest, replacing the previous one rather
                // than merging into it.
                val t = receiver as ListCache
                val list = input as List<*>
                t.latest.set(list)
            }
            18 -> {
                val t = receiver as InExchangeFilter
                val list = input as List<*>
                t.items = list
            }
            19 -> {
                val t = receiver as PersonListItemStore
                val list = input as List<*>
                t.items = list
            }
            20 -> {
                // Only flags the tracker as dirty; the emitted value is not read.
                val t = receiver as ChangeTracker
                t.dirty = true
            }
            21 -> {
                val t = receiver as JsonSyncController
                val pair = input as Pair<*, *>
                // The cache is cleared before the merge, so the merge never sees entries from an
                // earlier sync. The token is fetched from the provider on each emission.
                t.cache.clear()
                t.differ.merge(pair.first as JsonNode, pair.second as JsonNode, t.tokenProvider.get())
            }
            // A null Drawable is passed through, which clears the ImageView's current image.
            22 -> (receiver as ImageView).setImageDrawable(input as Drawable?)
            23 -> OthersCommentOptionFragment.onUseCaseResult(
                receiver as OthersCommentOptionFragment,
                input as ActionResult.State
            )
            24 -> {
                val t = receiver as JsonEventPublisher
                val node = input as JsonNode
                // Wraps each received node in a JsonReceived event and hands it to the publisher's
                // dispatcher.
                t.dispatcher.dispatch(JsonReceived(node))
            }
            25 -> {
                val t = receiver as GroupListState
                // Only the first account is used. A null or empty account list yields no rows at
                // all, not even the add button.
                val owner = t.accounts?.firstOrNull()
                val list: List<GroupRow>
                if (owner != null) {
                    // Groups are sorted by GroupComparator before mapping. UNKNOWN becomes a
                    // placeholder row, and the three known types all become a Group row that
                    // carries the group.
                    val rows: MutableList<GroupRow> = owner.groups.sortedWith(GroupComparator()).map { group ->
                        when (group.groupType()) {
                            Group.Type.UNKNOWN -> GroupRow.Unknown
                            Group.Type.PRIVATE, Group.Type.CORPORATION, Group.Type.GROUP -> GroupRow.Group(group)
                        }
                    }.toMutableList()
                    // The add button always goes last. For example, three groups on an account
                    // that can create groups give four rows.
                    if (owner.isGroupCreatable) {
                        rows.add(GroupRow.AddButton)
                    }
                    list = rows
                } else {
                    list = emptyList()
                }
                t.rows = list
            }
            26 -> {
                val t = receiver as RowSection
                // A section header is prepended only when something is selected. For example, two
                // selected rows become three rows, and no selection gives an empty list with no
                // header.
                val list: List<DetailRow> = if (!t.selectedRows.value.isEmpty()) {
                    listOf(DetailRow.SectionHeader, *t.selectedRows.value.toTypedArray())
                } else {
                    emptyList()
                }
                t.rows = list
            }
            27 -> {
                val t = receiver as ListHolder
                val list = input as List<*>
                t.items = list
            }
            28 -> {
                val t = receiver as PersonDetailHolder
                t.personDetail = input as PersonDetail
            }
            else -> {
                // The input is ignored. Tags are looked up again for the store's personId, and
                // each becomes a chip row with its id and name.
                val t = receiver as PersonTagStore
                val personId = t.personId
                val tags = t.tagRepository.findByPerson(personId).map { TagChip.Data(it.id, it.name) }
                t.tagRows = tags.map { DetailRow.TagRow.Chip(it) }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return when (switchId) {
            0 -> {
                val t = receiver as HeaderedList
                val move = input as Reorder.Moved
                // The move is shifted by the header count plus 4. For example, with two headers
                // the shift passed to offset is 6.
                ListEvent.Change.Moved(move.from, move.to).offset(t.headers.size + 4)
            }
            1 -> {
                val t = receiver as PersonCardsQuery
                val table = t.cardTable
                val personId = t.personId.id
                // The person id is bound as a query argument rather than joined into the SQL text,
                // and rows come back sorted by DISPLAY_ORDER.
                val cursor: Cursor = table.helper.database().query(
                    "\n            select * from CARDS where PERSON_ID=?\n            ORDER BY DISPLAY_ORDER;\n            ",
                    arrayOf(personId.toString())
                )
                // use closes the cursor even if conversion throws. toList reads every row while
                // the cursor is still open, before the close.
                cursor.use { it.toCardSequence().toList() }
            }
            2 -> {
                val t = receiver as UserRecordMapper
                t.map(input as UserRecord)
            }
            3 -> {
                val t = receiver as PersonDetailLoader
                // Returns an empty Optional when personStore has no such person. Otherwise the
                // detail carries the person's cards as both card models and summaries, in the
                // order cardStore returns them.
                var detail: PersonDetail? = null
                val personId = t.personId
                val person = t.personStore.findPerson(personId.id, false)
                if (person != null) {
                    val cards: List<Card> = t.cardStore.findCards(personId.id)
                    val cardModels = cards.map { it.toCardModel() }
                    val cardSummaries = cards.map { it.toCardSummary() }
                    val name = person.nameInfo.fullName
                    val iconUrl = person.iconUrl
                    // isMe is true only for the Profile kind of person record.
                    val isMe = person.kind == PersonRecord.Kind.Profile
                    detail = PersonDetail(personId, name, iconUrl, isMe, cardModels, cardSummaries)
                }
                detail.toOptional()
            }
            4 -> {
                val t = receiver as DisplayNameSource
                // Falls back to an empty string when users is null or empty, or when the first
                // user has no display name.
                t.users?.firstOrNull()?.displayName ?: ""
            }
            5 -> {
                val t = receiver as RowChangeMapper
                val change = input as ListEvent.Change
                // This holds only when a ShowMore row is present and the section already holds as
                // many items as there are cards.
                val allCardsShown = t.rows.contains(DetailRow.Expandable.ShowMore) &&
                    t.section.items.size == t.cards.value.size
                // With no rows yet, any change is replaced by a single Reloaded event.
                if (t.rows.isEmpty()) {
                    listOf(ListEvent.Change.Reloaded())
                } else if (change is ListEvent.Change.Updated && allCardsShown) {
                    // The last position of the shifted range is reported on its own
                    val shifted = change.offset(2) as ListEvent.Change.Updated
                    // For example, if the shifted range is 5..8, this emits Updated over 5 until
                    // 8, that is 5 to 7, followed by ItemChanged(8).
                    val range = shifted.range
                    listOf<ListEvent.Change>(
                        ListEvent.Change.Updated(range.first until range.last),
                        ListEvent.Change.ItemChanged(shifted.range.last)
                    )
                } else {
                    // Every other change is shifted by 2 and emitted alone.
                    listOf(change.offset(2))
                }
            }
            6 -> {
                val t = receiver as HeaderStateBuilder
                // An empty header comes back in three cases: no person detail, no selected card
                // id, or a selected id that matches none of the person's cards.
                when (val detailValue = t.personDetail.value as Optional<*>) {
                    is None -> t.emptyHeader()
                    is Some<*> -> when (val cardValue = t.selectedCardId.value as Optional<*>) {
                        is None -> t.emptyHeader()
                        is Some<*> -> {
                            val detail = detailValue.value as PersonDetail
                            val selectedId = (cardValue.value as CardId).id
                            val card = detail.cards.firstOrNull { it.id.id == selectedId }
                            if (card == null) {
                                return t.emptyHeader()
                            }
                            // Your own profile always gets Basic. Otherwise a missing link status
                            // also gives Basic, and the request state picks the rest, with NONE
                            // split by isLinked.
                            val relation: RelationState = if (detail.isMe) {
                                RelationState.Basic(detail.isMe)
                            } else {
                                when (val linkStatus = detail.linkStatus) {
                                    is None -> RelationState.Basic(detail.isMe)
                                    is Some<*> -> when (linkStatus.value as LinkRequestState) {
                                        LinkRequestState.NONE ->
                                            if (detail.isLinked) RelationState.Linked else RelationState.NotLinked
                                        LinkRequestState.REQUEST_SENT -> RelationState.RequestSent
                                        LinkRequestState.REQUEST_RECEIVED -> RelationState.RequestReceived(detail.requestMessage)
                                    }
                                }
                            }
                            // This expects the detail to contain a primary card; the !! throws
                            // NullPointerException if none is marked primary.
                            val primaryCard = detail.cards.firstOrNull { it.isPrimary }!!
                            // The title shows Scanning while the primary card is still in
                            // progress, even when another card is selected.
                            val title = if (primaryCard.status.summarizedStatus == CardStatus.Summary.IN_PROGRESS) {
                                Header.Title.Scanning
                            } else {
                                Header.Title.Name(detail.name)
                            }
                            val iconUrl = detail.iconUrl
                            // isBlank also treats a whitespace-only URL as missing.
                            val icon = if (iconUrl.isBlank()) UserIcon.NoImage else UserIcon.Url(iconUrl)
                            // Phone numbers come from the selected card, not the primary one, in a
                            // fixed order: company, mobile, department, direct. Empty ones are
                            // dropped, so a card with only a mobile number yields one entry.
                            val phoneNumbers = listOf(
                                PhoneNumber(PhoneType.COMPANY, card.companyPhone),
                                PhoneNumber(PhoneType.MOBILE, card.mobilePhone),
                                PhoneNumber(PhoneType.DEPARTMENT, card.departmentPhone),
                                PhoneNumber(PhoneType.DIRECT, card.directPhone)
                            ).filter { it.number.isNotEmpty() }
                            val linkIcon = if (detail.isMe) {
                                LinkIcon.ME
                            } else {
                                when {
                                    detail.isLinked -> LinkIcon.LINKED
                                    !detail.isLinked -> LinkIcon.NOTLINKED
                                    else -> throw IllegalStateException("No match LinkIcon")
                                }
                            }
                            // Company info is present only when the selected card has a company
                            // name; department and title are carried along unchecked.
                            val companyInfo = if (card.companyName.isEmpty()) {
                                None
                            } else {
                                Some(CompanyInfo(card.companyName, card.departmentName, card.title))
                            }
                            val messageIcon: Int? = R.drawable.icon_message
                            // Only Basic and Linked show the message icon. Basic is disabled on
                            // your own profile, and every other state is always enabled.
                            val button = when (relation) {
                                is RelationState.Basic -> Header.ActionButton(
                                    R.string.people_details_card_date_eightuser_message_button,
                                    messageIcon,
                                    !relation.isMe
                                )
                                RelationState.Linked -> Header.ActionButton(
                                    R.string.people_details_card_date_eightuser_message_button,
                                    messageIcon,
                                    true
                                )
                                RelationState.NotLinked -> Header.ActionButton(
                                    R.string.people_details_card_date_eightuser_exchange_request_button,
                                    null,
                                    true
                                )
                                RelationState.RequestSent -> Header.ActionButton(
                                    R.string.people_details_card_date_eightuser_exchange_request_approval_pending_button,
                                    null,
                                    true
                                )
                                is RelationState.RequestReceived -> Header.ActionButton(
                                    R.string.people_details_confirm_link_request_button,
                                    null,
                                    true
                                )
                            }
                            Header(
                                detail.personId,
                                title,
                                icon,
                                phoneNumbers,
                                linkIcon.toOptional(),
                                companyInfo,
                                button,
                                relation
                            )
                        }
                    }
                }
            }
            7 -> {
                val store = receiver as StateStore
                store.value
            }
            8 -> {
                val t = receiver as InitialChangeSource
                // An empty list gives Reloaded. Otherwise every position is reported as inserted;
                // for example, three items give Inserted over 0..2.
                if (t.items.isEmpty()) {
                    ListEvent.Change.Reloaded()
                } else {
                    ListEvent.Change.Inserted(t.items.indices)
                }
            }
            9 -> {
                val t = receiver as SectionLoader
                t.load()
            }
            10 -> {
                val t = receiver as ConditionalRowsSource
                // This case and the next are complementary: in profile mode only this one builds
                // rows from ProfileContent, and outside it only the next builds rows from the
                // other content. The content cast must match the mode.
                if ((t.settings.value as DisplaySettings).isProfileMode) toRows(t.content as ProfileContent) else emptyList<Any>()
            }
            11 -> {
                val t = receiver as ConditionalRowsSource
                if ((t.settings.value as DisplaySettings).isProfileMode) emptyList<Any>() else toRows(t.content as DorvaVo)
            }
            12 -> {
                val t = receiver as StateHolder
                t.value
            }
            13 -> {
                val t = receiver as MemoListState
                t.items
            }
            14 -> {
                val t = receiver as MemoDraftState
                t.current
            }
            15 -> {
                val t = receiver as MemoSelection
                val selected = t.selected
                // A null selection maps to None rather than to a Some holding null.
                if (selected != null) Some(selected) else None
            }
            16 -> {
                val t = receiver as RefreshTrigger
                t.refresh()
            }
            17 -> {
                val t = receiver as ResultPublisher
                val error = input as Throwable
                // The error becomes a LoadResult.Error sent to results. Unit is returned so that
                // apply still yields a non-null value.
                t.results.send(LoadResult.Error(error))
                Unit
            }
            18 -> {
                val t = receiver as AccountOptionLoader
                val optional = input as Optional<*>
                // The emitted value is always a pair that keeps the original Optional first. With
                // no account, one pair with None is emitted without calling the fetch use case.
                // Otherwise the fetched result is wrapped in an Optional and paired.
                val account = optional.orNull() as LinkedAccount?
                if (account == null) {
                    Observable.just(Pair(optional, None))
                } else {
                    t.fetchUseCase.request(AccountRequest(account.accountId))
                        .map { it.toOptional() }
                        .map { Pair(optional, it) }
                }
            }
            19 -> {
                val t = receiver as CountSource
                // True only for a positive size, so zero gives false.
                t.size > 0
            }
            20 -> {
                val t = receiver as StatusStore
                t.value
            }
            21 -> {
                val t = receiver as LoadResultMapper
                t.map(input as LoadResult)
            }
            else -> {
                // This covers every switch value other than 0 to 21. The controller must be a
                // JsonSyncController, or the cast throws before load runs.
                val t = receiver as SyncTrigger
                (t.controller as JsonSyncController).load()
            }
        }
    }
}
