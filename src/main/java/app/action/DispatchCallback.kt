/*
 * Routes values from RxJava streams to many unrelated screens, adapters, stores and use cases
 * through one class, so that a single type can serve as either a Consumer or a Function. Each
 * instance pairs a target object with an integer kind. accept and apply each switch on kind, cast
 * the target and the incoming value to the types that branch expects, and run one step. The same
 * kind number means different work in accept and in apply, so a kind is only meaningful together
 * with the interface it is used through. The instance keeps no state beyond its two constructor
 * fields. A mismatched target or value type fails with a ClassCastException when the branch runs.
 */
package app.action

import app.requirement.loader.MapLoader
import app.onboarding.OnboardingStatusStore
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiProvider
import api.createApi
import app.rx.consumer.GoogleContractsPostTask
import app.profile.BirthdayGenderBinder
import callable.CallableDispatcher
import career.BirthDateSelector
import card.view.CardInfoProvider
import card.view.CardRepository
import career.CareerStatusSelector
import career.GenderSelector
import cardsource.CardUrlSource
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.cards2.CardStatusUseCase
import app.chat.room2.ChatRoomList
import app.chat.room2.RoomMessageList
import chatroom.ListItem
import com.fasterxml.jackson.databind.JsonNode
import app.mention.CommentInputStateStore
import app.tasks.CompanyLoadTask
import app.person2.ClickableEmail
import app.person2.PhoneNumberKind
import app.display.DisplayDepartmentTitle
import app.requirement.Event
import evententry.EntryInfoMapper
import event.info.EventEntryInfo
import eventnumber.EventNumberDialogFragment
import app.client.ExchangeException
import app.client.ExchangingPerson
import exchange.NearbyErrorHandler
import app.client.SmartExchangeRepository
import feed.PostFeedLoader
import app.flags.ApplicationFlagRepository
import following.UnfollowUsersUseCase
import app.callbacks.CreateCardInfoContinuation
import app.callbacks.FriendBasicInfoItemsStore as FriendBasicInfoItemsStoreImpl
import function.FunctionDispatcher
import person.gender.Gender
import person.gender.GenderSetting
import app.person2.ImageSource
import imageurl.ImageUrls
import app.model.Session
import app.model.ThreadRecord
import java.util.Date
import json.JsonHelper
import labeldata.LabelSelectionList
import app.items.ItemList
import mapping.ChangeMapper
import app.model4.CardSide
import app.model4.CareerStatus
import app.model4.ImageSize
import app.post.paging.PostFeed
import mypage.PremiumPromoteStore
import navi.NaviAdapter
import company.list.SharedPrefsSortOrderStore
import app.mapping2.ProfileMapper
import net.eightapp.R
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import net.dorviria.component.chat.ui.room.ChatRoomAdapter
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailAdapter
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.search.ui.adapter.SearchPersonFragmentPagerAdapter
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.datasource.sqlite.SQLitePerson as PersonRecord
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import onair.eventsource.OnAirEventSource
import onboarding.settings.OnboardingSettingsViewModel
import app.cytatia.OnlineExchangedPerson
import app.person.detail.PersonDetailBasicInfoItemsStoreImpl
import app.person3.PersonStatusQuery
import persontag.PersonTagListAdapter
import app.photo.PhotoDataList
import premium.PremiumContractStatus
import onboarding.profile.NameMailPresenter
import profile.FriendDetailItem
import app.colleague.MutualAcquaintanceListInfo
import app.colleague.ProfileCardItem
import app.colleague.ProfileInfoStore
import app.colleague.ProfileItem
import promotion.PromotionRepositoryImpl
import ocr2.OCRResult
import app.velroren.RequirementResponse
import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode
import app.upload.capture.SequentialScanCallback
import fenbera.ui.SequentialFenbeRaBinder
import setting.ReceiveSettingBinder
import setting.ReceiveSettingDispatcher
import career.cards.TitledProfileItem
import galrilia.GalriLiaItem
import galrilia.GalriLiaItemList
import galrilia.GalriLiaSummary
import app.mapping.UnsavedSkillTagChangeSource
import skilltag.EditSkillTagsAdapter
import app.userstatus.SocialAccount
import streams.MapperDispatcher
import streams.ResultMapper
import streams.StreamOperators
import subscribe.SubscribeDispatcher
import app.person.tags.PersonTagStore
import app.result.PersonTimelineStore
import app.exchange.token.SmartExchangeToken
import app.dispatch5.UseCase
import app.core.sd.DateParser
import app.view.TextViewHelper
import core.option.None
import core.option.Option
import core.option.Some
import realm.CollectionChange

class DispatchCallback(@JvmField val target: Any, @JvmField val kind: Int) : io.reactivex.rxjava3.functions.Consumer<Any?>, io.reactivex.rxjava3.functions.Function<Any?, Any?> {
    /**
     * Runs a side effect for each emitted value and returns nothing. The target's type must match
     * the kind, because every branch casts target before doing anything else.
     */
    override fun accept(u: Any?) {
        when {
            // Kinds 0–2, 5, 6, 8, 9, 11, 14, 18 and 20 pass a use case event to a static handler
            // on the activity or fragment held as target. Kinds 6, 9, 18 and 20 cast to the Error
            // or Success subtype, so any other event reaching them throws.
            this.kind == 0 -> PremiumInfoActivity.handleLatestContentResult(target as PremiumInfoActivity, u as UseCase.UseCaseEvent)
            this.kind == 1 -> SettingCountryActivity.finishOnResult(target as SettingCountryActivity, u as UseCase.UseCaseEvent)
            this.kind == 2 -> UserIdSettingActivity.handleResumeEvent(target as UserIdSettingActivity, u as UseCase.UseCaseEvent)
            // Keeps the receive and reject rows in step: at most one of them shows the check icon,
            // and UNKNOWN clears both.
            this.kind == 3 -> {
                val binder = target as ReceiveSettingBinder
                when (u as RequirementResponse) {
                    RequirementResponse.RECEIVE -> {
                        // Passing 0 as the drawable is how each branch leaves the other row
                        // without the check icon.
                        TextViewHelper.setRightDrawable(binder.getReceiveView(), R.drawable.check_setting_icon)
                        TextViewHelper.setRightDrawable(binder.getRejectView(), 0)
                    }
                    RequirementResponse.REJECT -> {
                        TextViewHelper.setRightDrawable(binder.getReceiveView(), 0)
                        TextViewHelper.setRightDrawable(binder.getRejectView(), R.drawable.check_setting_icon)
                    }
                    RequirementResponse.UNKNOWN -> {
                        TextViewHelper.setRightDrawable(binder.getReceiveView(), 0)
                        TextViewHelper.setRightDrawable(binder.getRejectView(), 0)
                    }
                }
            }
            // The cast requires an ItemList.Change, but the adapter then redraws every row
            // whatever the change was. Kinds 10 and 16 follow the same pattern, while kind 26 maps
            // each change to a precise notification.
            this.kind == 4 -> {
                val target = target as EditSkillTagsAdapter
                val u = u as ItemList.Change
                target.notifyDataSetChanged()
            }
            this.kind == 5 -> MySkillViewActivity.onSkillTagResult(target as MySkillViewActivity, u as UseCase.UseCaseEvent)
            this.kind == 6 -> EventDetailActivity.showEventNotFound(target as EventDetailActivity, u as UseCase.UseCaseEvent.Error)
            // Hands the OCR result to the presenter's use case, which must already be set on the
            // presenter.
            this.kind == 7 -> (target as NameMailPresenter).updateOcrResultUseCase.handle(u as OCRResult)
            this.kind == 8 -> ProfileCardDetailMenuFragment.onUnSharePersonResult(target as ProfileCardDetailMenuFragment, u as UseCase.UseCaseEvent)
            this.kind == 9 -> EditCardInfoActivity.onDeleteResult(target as EditCardInfoActivity, u as UseCase.UseCaseEvent.Success)
            this.kind == 10 -> {
                val target = target as PersonTagListAdapter
                val u = u as ItemList.Change
                target.notifyDataSetChanged()
            }
            this.kind == 11 -> FriendCardDetailMenuFragment.onUnSharePersonResult(target as FriendCardDetailMenuFragment, u as UseCase.UseCaseEvent)
            // The incoming String becomes the toolbar title, so upstream must emit text rather
            // than a resource id.
            this.kind == 12 -> ProfileCardDetailActivity.bindToolbarTitle(target as ProfileCardDetailActivity, u as String)
            this.kind == 13 -> {
                // Updates listDiffer AND notifies the interface of a MutualAcquaintanceChange
                val target = target as ProfileCardDetailAdapter
                // The whole list is handed over in one step, and the differ works out which rows
                // changed.
                val itemList = u as List<ProfileCardItem>

                // The first entry of itemsDelegates is the delegate passed with every submitted
                // list.
                target.listDiffer.d(ProfileCardDetailAdapter.itemsDelegates[0], itemList)

                // The listener is told at most once per list, because find stops at the first
                // MutualAcquaintance item. It is not told at all when the list has none or when no
                // listener is set.
                itemList.find({ it is ProfileCardItem.MutualAcquaintance })?.also { target.listener?.onChanged() }
            }
            this.kind == 14 -> EditLinkRequestCommentActivity.onCompleteEvent(target as EditLinkRequestCommentActivity, u as UseCase.UseCaseEvent)
            // Stores the emitted flag in the store's repository as the current comment input
            // state.
            this.kind == 15 -> (target as CommentInputStateStore).repository.setCommentInputState(u as Boolean)
            this.kind == 16 -> {
                val target = target as SearchPersonFragmentPagerAdapter
                val u = u as ItemList.Change
                target.notifyDataSetChanged()
            }
            // Starts background work for each captured photo, then moves the scan screen on to the
            // next side to capture.
            this.kind == 17 -> {
                val target = target as SequentialScanViewModel
                val photoData = u as PhotoData
                // The callable for the photo runs as an Observable, with the io scheduler and the
                // Android main thread scheduler passed to the two chained operators.
                val behaviorSubject = io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(CallableDispatcher(photoData, 12)).N(io.reactivex.rxjava3.schedulers.Schedulers.io()).B(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                val composer = ConsumerDispatcher(target, 13)
                val sequentialScanCallback = SequentialScanCallback(target, 1)
                val subscriber = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                // LambdaObserver takes the onNext, onError, onComplete and onSubscribe handlers in
                // that order. Results go to ConsumerDispatcher kind 13 on the view model, and
                // errors go to SequentialScanCallback kind 1.
                val function = io.reactivex.rxjava3.internal.observers.LambdaObserver(composer, sequentialScanCallback, subscriber, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                behaviorSubject.c(function)
                // The observer is added to the view model's disposables so the work can be
                // disposed with the view model and does not outlive it.
                target.disposables.b(function)
                // SINGLE mode always asks for the front. Otherwise the back is asked for only
                // while a double-sided photo still lacks a back path. For example, a double-sided
                // photo with backPath null gives BACK, and once backPath is set the next shot is
                // FRONT.
                val behaviorSubject2: CameraFacing = if (target.getShotMode2() === ScanSideMode.SINGLE) {
                    CameraFacing.FRONT
                } else if (photoData.isDoubleSide && photoData.backPath == null) {
                    CameraFacing.BACK
                } else {
                    CameraFacing.FRONT
                }
                target.setCardSide(behaviorSubject2)
                // Writes the value 8 into the close button visibility through the delegated
                // property at index 5 of the view model's property table.
                target.closeButtonVisibilityProperty.setValue(target, SequentialScanViewModel.properties[5], 8)
                // The caption is rebuilt after the card side is set, so it reflects the side just
                // chosen.
                target.setCounterCaption(target.buildCounterCaption())
            }
            this.kind == 18 -> MemoDraftEditActivity.finishOnCancel(target as MemoDraftEditActivity, u as UseCase.UseCaseEvent.Success)
            // The emitted value is not read: any emission opens the contacts screen.
            this.kind == 19 -> (target as SequentialFenbeRaBinder).actions.gotoContacts()
            this.kind == 20 -> UploadProfileCardSettingsActivity.finishAndOpenCardHistory(target as UploadProfileCardSettingsActivity, u as UseCase.UseCaseEvent.Success)
            // Kinds 21–24 only store the emitted value in a field on the target. The nullable
            // casts let a null emission clear that field.
            this.kind == 21 -> (target as PromotionRepositoryImpl).promotionKind = u as Option<Nothing>?
            this.kind == 22 -> (target as LabelSelectionList).items = u as List<Nothing>
            this.kind == 23 -> (target as OnAirEventSource).cachedState = u as OnlineExchangedPerson?
            this.kind == 24 -> (target as ProfileInfoStore).mutualAcquaintanceListInfo = u as MutualAcquaintanceListInfo?
            this.kind == 25 -> {
                val target = target as GalriLiaItemList
                // Replaces the item list wholesale, so an empty input empties it. Each summary
                // becomes one item whose icon URL is formatted from a string resource with the
                // skill tag's group id as a Long.
                target.items = (u as Iterable<GalriLiaSummary>).map { summary ->
                    val icon = target.context.getString(R.string.url_skill_tag_icon_public, summary.skillTag.groupID.toLong())
                    GalriLiaItem(summary.skillTag, summary.peopleCount, ImageSource.Url(0, icon), summary.skillTag.name.text())
                }
            }
            // Turns each ItemList.Change into the matching fine-grained RecyclerView notification,
            // so only the affected rows rebind.
            this.kind == 26 -> {
                val target = target as RecyclerView.Adapter<*>
                // The when is an expression, so it must cover every Change subtype and a new
                // subtype will not compile until it is handled here. Range cases pass start and
                // count; for example, a range of 3..5 becomes notifyItemRangeInserted(3, 3).
                // Unchanged falls back to a full refresh.
                return when (val change = u as ItemList.Change) {
                    is ItemList.Change.ItemInserted -> target.notifyItemInserted(change.position)
                    is ItemList.Change.ItemRangeInserted -> target.notifyItemRangeInserted(
                        change.range.start,
                        change.range.count()
                    )
                    is ItemList.Change.ItemChanged -> target.notifyItemChanged(change.position)
                    is ItemList.Change.ItemRangeChanged -> target.notifyItemRangeChanged(
                        change.range.start,
                        change.range.count()
                    )
                    is ItemList.Change.ItemMoved -> target.notifyItemMoved(change.from, change.to)
                    is ItemList.Change.ItemRemoved -> target.notifyItemRemoved(change.position)
                    is ItemList.Change.ItemRangeRemoved -> target.notifyItemRangeRemoved(
                        change.range.start,
                        change.range.count()
                    )
                    is ItemList.Change.Unchanged -> target.notifyDataSetChanged()
                }
            }
            // Only the first record of the changed collection is kept, and an empty collection
            // sets results to null.
            this.kind == 27 -> (target as RoomMessageList).results = (u as CollectionChange<*>).collection.firstOrNull() as ThreadRecord?
            this.kind == 28 -> (target as ChatRoomList).rooms = (u as io.realm.Realm).where(ThreadRecord::class.java).findAll()
            else -> (target as EventNumberDialogFragment).cachedName = u as String
        }
    }

    /**
     * Maps each upstream value to a result chosen by kind. Many branches return a Single or an
     * Observable for use in flat-mapping operators. ExchangeException is declared for Java
     * callers, and kind 15 is the branch that throws it explicitly.
     */
    @Throws(ExchangeException::class)
    override fun apply(u: Any?): Any? {
        return when {
            // Saves null through the repository and maps the outcome with ResultMapper into a
            // Single. The upstream value is not read.
            this.kind == 0 -> io.reactivex.rxjava3.internal.operators.single.SingleMap((target as SaveTaltaTiaUseCase).saveRepository.save(null).I(), ResultMapper.INSTANCE)
            // Kinds 1, 11, 12, 19, 20, 22, 27 and 28 ignore the upstream value and return whatever
            // the target loads or currently holds.
            this.kind == 1 -> (target as CardStatusUseCase).repository.load()
            // Every upstream value is replaced by the same Params object held as target.
            this.kind == 2 -> target as LoadFenraBexWithUrlUseCase.Params
            this.kind == 3 -> {
                val task = target as GoogleContractsPostTask
                val billingClient = u as com.android.billingclient.api.a_2
                // Builds a two-step Single: the first stage is created from SubscribeDispatcher
                // over the task and the billing client, and its result is flat-mapped through
                // FunctionDispatcher with the same pair.
                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(lc.a_2(SubscribeDispatcher(task, billingClient, 2)), FunctionDispatcher(task, billingClient, 2))
            }
            this.kind == 4 -> {
                val useCase = target as LoadLatestPremiumContractStatusUseCase
                val status = u as PremiumContractStatus
                // An expired contract is emitted unchanged without contacting the repository.
                // Otherwise the contract is fetched and the result is combined with the original
                // status through MapperDispatcher kind 10.
                if (status.contract.isExpired()) {
                    io.reactivex.rxjava3.core.Single.just(status)
                } else {
                    io.reactivex.rxjava3.internal.operators.single.SingleMap(useCase.contractRepository.fetch(), MapperDispatcher(status, 10))
                }
            }
            this.kind == 5 -> {
                // Here target is the image file path, which is copied into the Session in both
                // branches.
                val imageFilePath = target as String
                val node = u as JsonNode
                val session: Session
                if (!node.isNull) {
                    session = Session()
                    // id and person_id are read without a has() check, so the node must contain
                    // both. The remaining fields fall back to empty text or a rotation of 0.
                    session.id = node.get("id").asLong()
                    session.personId = node.get("person_id").asLong()
                    session.fullName = if (node.has("front_full_name")) node.get("front_full_name").asText() else ""
                    session.companyName = if (node.has("front_company_name")) node.get("front_company_name").asText() else ""
                    session.email = if (node.has("front_email")) node.get("front_email").asText() else ""
                    // optText covers the same case as the has() checks above: it supplies "" when
                    // the key is absent.
                    session.mobilePhoneNumber = JsonHelper.optText(node, "front_mobile_phone_number", "")
                    session.companyPhoneNumber = JsonHelper.optText(node, "front_company_phone_number", "")
                    session.rotationAngle = if (node.has("rotation_angle")) node.get("rotation_angle").asInt() else 0
                    session.imageFilePath = imageFilePath
                } else {
                    // a null node yields a placeholder stamped with the current time
                    session = Session()
                    // The current time in milliseconds serves as the id. personId and
                    // rotationAngle keep Session's own defaults, and isTemporary marks the session
                    // as not coming from the server.
                    session.id = System.currentTimeMillis()
                    session.fullName = ""
                    session.companyName = ""
                    session.email = ""
                    session.mobilePhoneNumber = ""
                    session.companyPhoneNumber = ""
                    session.imageFilePath = imageFilePath
                    session.isTemporary = true
                }
                session
            }
            // Converts the emitted GenderSetting to display text, using the binder's context to
            // resolve it.
            this.kind == 6 -> (target as BirthdayGenderBinder).context.let { ctx -> (u as GenderSetting).toText(ctx) }
            this.kind == 7 -> {
                with(target as ChatRoomAdapter) {
                    // A room reference row is offered only when the adapter is empty and the
                    // emitted flag is false. For example, an empty list with false gives
                    // Some(RoomRefItem), while an empty list with true, or any non-empty list,
                    // gives None.
                    if (items.size == 0 && !(u as Boolean)) {
                        Some(ListItem.RoomRefItem(roomStore.value))
                    } else None
                }
            }
            this.kind == 8 -> {
                val target = target as UnfollowUsersUseCase
                val users = u as Option<*>
                // When the fetch fails, SingleResumeNext switches to a fallback Single built from
                // the same option.
                val filtered = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(target.repository.fetch(), com.google.firebase.crashlytics.a_2(users, 10))
                // The fetched or fallback result is then flat-mapped through MapperDispatcher kind
                // 15, which also holds the option.
                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(filtered, MapperDispatcher(users, 15))
            }
            this.kind == 9 -> {
                val companyLoadTask = target as CompanyLoadTask
                // An empty option completes at once with Unit and loads nothing. A Some must hold
                // a CompanyId, or the cast inside throws. Kind 10 repeats this logic for
                // PersonStatusQuery.
                when (val companyId = u as Option<*>) {
                    is None -> io.reactivex.rxjava3.core.Single.just(Unit)
                    is Some<*> -> companyLoadTask.companyRepository.load(companyId.value as CompanyId)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            this.kind == 10 -> {
                val personStatusQuery = target as PersonStatusQuery
                when (val companyId = u as Option<*>) {
                    is None -> io.reactivex.rxjava3.core.Single.just(Unit)
                    is Some<*> -> personStatusQuery.companyRepository.load(companyId.value as CompanyId)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            this.kind == 11 -> (target as OnboardingSettingsViewModel).sessionRepository.load()
            this.kind == 12 -> (target as ApplicationFlagRepository).loadFlags()
            this.kind == 13 -> {
                val photoDataList = target as PhotoDataList
                // Builds a stream of item changes from the repository's photo updates, with the io
                // scheduler passed to the operator.
                val photos = photoDataList.repository.observe().B(io.reactivex.rxjava3.schedulers.Schedulers.io())
                val mapped = StreamOperators.applyDefaults(io.reactivex.rxjava3.internal.operators.observable.ObservableMap(photos, MapperDispatcher(photoDataList, 20)))
                // ObservableDoOnEach takes onNext, onError, onComplete and onAfterTerminate in
                // that order. Only onNext does work here: ReceiveSettingDispatcher kind 17 runs
                // for every mapped value before it is turned into a change.
                val withSideEffect = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(mapped, ReceiveSettingDispatcher(photoDataList, 17), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
                // ChangeMapper turns each mapped value into the change that is passed downstream.
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(withSideEffect, ChangeMapper.INSTANCE).d(ItemList.Change::class.java)
            }
            this.kind == 14 -> {
                val event = u as Event
                // Only the emitted event is read. Its title is paired with its entry info mapped
                // by EntryInfoMapper.
                EventEntryInfo(event.title, event.entryInfo.d(EntryInfoMapper.INSTANCE))
            }
            this.kind == 15 -> (target as SmartExchangeRepository).run {
                val content = u as JsonNode

                // Content that carries a version key is rejected before anything else is parsed.
                if (content.has("version")) {
                    throw ExchangeException()
                }

                // Missing code, published_at and expired_at keys become empty strings rather than
                // failing.
                val code = JsonHelper.optText(content, "code", "")
                val publishedAt = JsonHelper.optText(content, "published_at", "")
                val expiredAt = JsonHelper.optText(content, "expired_at", "")
                var expiredDate: Date? = null
                try {
                    expiredDate = DateParser.parse(expiredAt)
                } catch (e: IllegalArgumentException) {
                    // an unparsable expiry leaves the date unset
                }
                val token = SmartExchangeToken(code, publishedAt, expiredDate)
                // person_id has no default, so the content must include it.
                val personId = content.get("person_id").asLong()
                val person: JsonNode? = content.get("person")

                // When the response already embeds a non-null person, a single ExchangingPerson is
                // emitted straight away and no further request is made.
                if (person != null && !person.isNull) {
                    // The photo URL is wrapped in an Option. name, company, department and title
                    // have no defaults, so the embedded person must carry all of them.
                    val photoUrl = Option.of(ImageUrls.of(person.get("photo_url").asText()))
                    val name = person.get("name").asText()
                    val company = person.get("company").asText()
                    val department = person.get("department").asText()
                    val title = person.get("title").asText()
                    io.reactivex.rxjava3.core.Observable.just(
                        ExchangingPerson(
                            personId,
                            ExchangingPerson.Origin.Token(token),
                            name,
                            company,
                            department,
                            title,
                            photoUrl
                        )
                    )
                } else {
                    // Without an embedded person, the exchange is requested with the token's code
                    // and publishedAt. Each response is mapped by ProfileMapper with the person id
                    // and token, and errors pass through NearbyErrorHandler under a fixed tag.
                    val response = (exchangeStarter.client.createApi() as ApiProvider).exchange(token.code, token.publishedAt)
                    StreamOperators.withErrorTag(
                        io.reactivex.rxjava3.internal.operators.observable.ObservableMap(response, ProfileMapper(personId, token)),
                        "eight-nearby",
                        NearbyErrorHandler.INSTANCE
                    )
                }
            }
            this.kind == 16 -> {
                val loader = target as PostFeedLoader
                // The feed JSON is saved together with the sort order read at the time of saving.
                // Unit is returned so the stream still emits one value per save.
                loader.feedRepository.save(u as JsonNode, loader.feedSortOrderRepository.get())
                Unit
            }
            this.kind == 17 -> (target as MapLoader).run {
                val accountsNode = u as JsonNode
                // The social_accounts array must exist, because the map below iterates it
                // directly.
                val socialAccounts = accountsNode.get("social_accounts")

                // Accounts are keyed by type, so a later connected account of the same type
                // replaces an earlier one while keeping that type's first position in the map.
                val map = LinkedHashMap<SocialAccount.SocialAccountType, SocialAccount>()
                // Accounts that are not connected are dropped before any further step.
                socialAccounts.map { jsonNode -> SocialAccount.from(jsonNode.get("social_account")) }
                    .filter { it.isConnected() }
                    .forEach { socialAccount ->
                        if (socialAccount.type === SocialAccount.SocialAccountType.FACEBOOK) {
                            // Facebook accounts are also handed to the mapper, in addition to
                            // being stored in the map.
                            mapper.update(socialAccount)
                        }
                        map[socialAccount.type] = socialAccount
                    }

                id.w_2.f1(map)
            }
            // Returns false when the alarm flag has never been stored.
            this.kind == 18 -> (target as OnboardingStatusStore).prefs.getBoolean("KEY_IS_ALARM_SET", false)
            this.kind == 19 -> (target as CardRepository).cardDao.load()
            this.kind == 20 -> (target as CardInfoProvider).value
            // Builds the ordered list of menu titles. Rows that must not appear are added as null
            // and dropped at the end, so the remaining rows keep their order.
            this.kind == 21 -> (target as PremiumPromoteStore).run {
                val items = mutableListOf<TitledProfileItem?>().apply {
                    // Career-dependent rows appear only when isCareerAvailable is true. The career
                    // status row gets a badge while the status is still UNKNOWN.
                    add(if (!this@run.isCareerAvailable()) null else this@run.profileStore.let {
                        if (it.state.select(CareerStatusSelector.INSTANCE) as CareerStatus? == CareerStatus.UNKNOWN) {
                            this@run.titleWithBadge(TitledProfileItem.TitleKind.CareerStatusTitle())
                        } else {
                            TitledProfileItem.Title(TitledProfileItem.TitleKind.CareerStatusTitle())
                        }
                    })

                    add(this@run.profileStore.let {
                        // The birth date and sex row loses its badge only when a birth date is set
                        // and the gender is known. Either one missing keeps the badge.
                        if (it.state.select(BirthDateSelector.INSTANCE) as Date? != null &&
                            it.state.select(GenderSelector.INSTANCE) as Gender? != Gender.UNKNOWN
                        ) {
                            TitledProfileItem.Title(TitledProfileItem.TitleKind.BirthDateSexTitle())
                        } else {
                            this@run.titleWithBadge(TitledProfileItem.TitleKind.BirthDateSexTitle())
                        }
                    })

                    add(TitledProfileItem.Title(TitledProfileItem.TitleKind.ContactCollaborationTitle()))
                    add(TitledProfileItem.DefaultTitle())
                    add(if (!this@run.isCareerAvailable()) null else TitledProfileItem.Title(TitledProfileItem.TitleKind.CareerDesignTitle()))

                    // Both premium rows carry the current premium flag and the same premium-only
                    // caption and gold colour.
                    add(TitledProfileItem.TitleAndLabel(
                        TitledProfileItem.TitleKind.LorviRiaTitle(this@run.premiumStatus.value.isPremium),
                        this@run.context.getString(R.string.profile_item_sentence_premium_only),
                        ContextCompat.getColor(this@run.context, R.color.premium_gold)
                    ))

                    add(
                        TitledProfileItem.TitleAndLabel(
                            TitledProfileItem.TitleKind.CardDataDownloadTitle(this@run.premiumStatus.value.isPremium),
                            this@run.context.getString(R.string.profile_item_sentence_premium_only),
                            ContextCompat.getColor(this@run.context, R.color.premium_gold)
                        )
                    )

                    // The notice row shows only the first notice, and only when career is
                    // available and at least one notice exists.
                    add(if (!this@run.isCareerAvailable() || this@run.notices.size <= 0) null else TitledProfileItem.Title(
                        TitledProfileItem.TitleKind.NoticeTitle(this@run.notices[0])
                    ))

                    add(if (!this@run.isCareerAvailable()) null else TitledProfileItem.Title(TitledProfileItem.TitleKind.ReleaseTitle()))
                    add(TitledProfileItem.Title(TitledProfileItem.TitleKind.OtherTitle()))
                    add(TitledProfileItem.Title(TitledProfileItem.TitleKind.HelpTitle()))
                    add(TitledProfileItem.Title(TitledProfileItem.TitleKind.ReportTitle()))
                }

                // Twelve rows are added. With career unavailable, four of them are null, leaving
                // eight; with career available and no notices, eleven remain.
                items.filterNotNull()
            }
            this.kind == 22 -> (target as PostFeed).getPostFeed()
            this.kind == 23 -> (target as PersonTimelineStore).run {
                // An empty list reports Unchanged, which kind 26 of accept turns into a full
                // refresh. Otherwise it reports every index as changed; for example, four items
                // give ItemRangeChanged(0..3).
                if (items.isEmpty()) ItemList.Change.Unchanged else items.indices.let {
                    ItemList.Change.ItemRangeChanged(it)
                }
            }
            this.kind == 24 -> {
                return with(target as FriendBasicInfoItemsStoreImpl) {
                    // An unknown person gives an empty list. The non-local return leaves the with
                    // block and returns that list from apply.
                    val person = personDao.find(personId.value, true) ?: return@with emptyList<FriendDetailItem>()

                    // Only a finished entry shows the card date. Unknown or failed entries show
                    // nothing, and an entry still in progress shows a fixed message.
                    val cardUpdateText: String = when (person.card.entryStatus.summarizedStatus) {
                        EntryStatus.SummarizedStatus.FINISHED ->
                            person.card.dateText

                        EntryStatus.SummarizedStatus.UNKNOWN,
                        EntryStatus.SummarizedStatus.FAILED ->
                            ""

                        EntryStatus.SummarizedStatus.IN_PROGRESS ->
                            context.getString(R.string.people_details_nouser_card_date_inputting)
                    }

                    // Numbers are kept in the order company, mobile, department, direct, and empty
                    // ones are dropped, so the list can be empty.
                    val phoneNumbers = listOf(
                        PhoneNumber(PhoneNumberKind.COMPANY, person.card.companyPhoneNumber),
                        PhoneNumber(PhoneNumberKind.MOBILE, person.card.mobilePhoneNumber),
                        PhoneNumber(PhoneNumberKind.DEPARTMENT, person.card.departmentPhoneNumber),
                        PhoneNumber(PhoneNumberKind.DIRECT, person.card.directPhoneNumber)
                    ).filter { it.number.isNotEmpty() }

                    val email = ClickableEmail(person.card.email, person.card.companyName, person.card.dateText)

                    // Only the text of the invite button depends on whether the person uses the
                    // app. Whether the button shows is decided just below.
                    val buttonText = if (isEightUser.value) {
                        R.string.people_details_card_date_eightuser_invite_to_eight_button
                    } else {
                        R.string.people_details_invitation
                    }

                    // The invitation shows only for a non-user whose card entry is finished and
                    // has an email address.
                    val isTheInvitationShown = !isEightUser.value
                        && person.card.entryStatus.summarizedStatus === EntryStatus.SummarizedStatus.FINISHED
                        && person.card.email.isNotEmpty()

                    // カードヘッダー ユーザー情報
                    val headerCardInfo = FriendDetailItem.FriendCardHeader(
                        cardUpdateText,
                        phoneNumbers,
                        email,
                        FriendDetailItem.FriendCardHeader.ActionArea.InviteAction(
                            buttonText,
                            isTheInvitationShown
                        )
                    )

                    val personKind = person.kind
                    // The image source depends on the person kind: an app user, a friend, or the
                    // person's own profile card.
                    val cardImageUrlSource = when (personKind) {
                        PersonRecord.PersonKind.Eight -> CardUrlSource.CareerImageSource(PersonId(person.id))
                        PersonRecord.PersonKind.Friend -> CardUrlSource.PersonalCardSourceFriend(PersonId(person.id))
                        PersonRecord.PersonKind.Profile -> CardUrlSource.MyCardImageSource
                    }

                    // カード画像
                    val cardId = CardId(person.card.id)
                    // The front URL uses the default card side, and the back URL asks for
                    // CardSide.BACK; both request the large size.
                    val headerCardImage = FriendDetailItem.SingleCardImage(
                        CardUrlSource.cardUrl(
                            cardImageUrlSource,
                            cardId,
                            imageSize = ImageSize.LARGE
                        ),
                        CardUrlSource.cardUrl(
                            cardImageUrlSource,
                            cardId,
                            CardSide.BACK,
                            imageSize = ImageSize.LARGE
                        )
                    )

                    val companyName = person.card.companyName
                    // A company row appears only when a company name exists. The company id is
                    // None when the card has no id string.
                    val companyItem = if (companyName.isNotEmpty()) {
                        FriendDetailItem.CompanyItem(
                            ProfileItem.Company(
                                if (person.card.companyId.isNotEmpty())
                                    Option.of(CompanyId(person.card.companyId))
                                else
                                    None,
                                companyName,
                                None
                            )
                        )
                    } else {
                        null
                    }

                    // 交流先の会社の部署名と役職
                    val company = when {
                        // 部署名と役職の両方が無い場合はnull
                        person.card.department.isEmpty() && person.card.title.isEmpty() -> null
                        else -> DisplayDepartmentTitle(person.card.department, person.card.title)
                    }?.let { FriendDetailItem.DepartmentAndTitleItem(ProfileItem.DepartmentAndTitle(it)) }

                    // The edit action is offered for finished or unknown entries, and is left out
                    // while an entry is failed or still in progress.
                    val actionButton = when (person.card.entryStatus.summarizedStatus) {
                        EntryStatus.SummarizedStatus.FINISHED,
                        EntryStatus.SummarizedStatus.UNKNOWN ->
                            FriendDetailItem.EditCardAction(CardId(person.card.id))

                        EntryStatus.SummarizedStatus.FAILED,
                        EntryStatus.SummarizedStatus.IN_PROGRESS ->
                            null
                    }

                    // A finished, partially delivered card gets the Hidden marker, and a failed
                    // entry gets a working edit button. An entry still in progress gets the
                    // premium promotion variant, built from the current promotion state.
                    val editButton = when (person.card.entryStatus.summarizedStatus) {
                        EntryStatus.SummarizedStatus.UNKNOWN ->
                            null

                        EntryStatus.SummarizedStatus.FINISHED -> {
                            if (person.card.deliveryStatus === DeliveryStatus.PARTIALLY_DELIVERED)
                                FriendDetailItem.CardEditButton.Hidden
                            else
                                null
                        }
                        EntryStatus.SummarizedStatus.FAILED ->
                            FriendDetailItem.CardEditButton.CardEditButton(CardId(person.card.id))

                        EntryStatus.SummarizedStatus.IN_PROGRESS ->
                            FriendDetailItem.CardEditButton.PremiumPromotionInProgress(
                                premiumPromotionState.value as Option<*>
                            )
                    }

                    // The card info rows come from CreateCardInfoContinuation over this person's
                    // card, and each is wrapped as a CardInfoItem.
                    val cardInfoItems = zd.p_2.p0(zd.j_2(CreateCardInfoContinuation(person.card, this, null)))
                        .map { FriendDetailItem.CardInfoItem(it as ProfileItem.CardInfo) }
                        .toTypedArray()

                    // Rows that are null are dropped. The order is header, card image, company,
                    // department and title, edit button, all card info rows, then the action
                    // button.
                    listOfNotNull(
                        headerCardInfo,
                        headerCardImage,
                        companyItem,
                        company,
                        editButton,
                        *cardInfoItems,
                        actionButton
                    )
                }
            }
            this.kind == 25 -> (target as PersonDetailBasicInfoItemsStoreImpl).run {
                // Reports every index as changed. Unlike kind 23 there is no Unchanged case, so an
                // empty list gives an empty range.
                items.indices.let {
                    ItemList.Change.ItemRangeChanged(it)
                }
            }
            this.kind == 26 -> (target as PersonTagStore).run {
                val isPublic = u as Boolean
                // Pairs the tags loaded for the store's person with the emitted public flag, and
                // returns that pair from apply directly.
                return Pair(loadTags(personId), isPublic)
            }
            this.kind == 27 -> (target as UnsavedSkillTagChangeSource).getValue()
            // Returns the sort order currently held in the store, whatever the upstream value was.
            this.kind == 28 -> (target as SharedPrefsSortOrderStore).value
            else -> (target as NaviAdapter).currentValue
        }
    }
}

/** The person's card: the first (current) card of the SQLite person record. */
private val PersonRecord.card: net.dorviria.datasource.sqlite.Card get() = firstCard
