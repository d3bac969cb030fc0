/*
 * Packs many small RxJava callbacks into one class. Each object holds an integer case id and a
 * target, and whichever of accept or apply the stream calls switches on that id to run one body
 * against the target and the emitted value. The two methods number their cases separately, so case
 * 3 in accept and case 3 in apply run unrelated code. The creator must pass an id that matches
 * both the target's type and the role, Consumer or Function, that the instance is given. Consumer
 * bodies mostly push a value into a view or a store field, while Function bodies build derived
 * values, failed Singles or follow-on observables.
 */
package app.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import api.client.ApiException;
import api.client.ApiProvider;
import api.client.ErrorHandlingCallAdapterFactory;
import api.client.MyCardApi;
import api.client.SocialAccountApi;


import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.profile.BirthdayGenderBinder;

import androidx.activity.support.CallbackDispatcher;

import app.card.edit.CardEditUseCase;

import app.person6.CardIdFlow;

import app.cards2.CardListUseCase;

import realm.CollectionChange;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.nearby.messages.Message;

import app.deeplink.DateFormatter;
import app.deeplink.JsonRequestBody;

import app.company6.CompanyRealmList;

import company2.CompanyStatusListStore;

import app.company.tag.CompanyTagCandidate;
import app.company.tag.CompanyTagCandidateItem;

import app.feed3.FeedDataSources;
import app.feed3.PostComposer;

import app.sharedpost.CreatePostView;

import app.display.DisplayCount;

import app.jobs.UrlDownloadTask;

import event.info.EventEntryInfo;
import event.info.EventEntryInfoHolder;

import events.DeleteMemoEvents;
import app.dispatch5.DispatcherUseCase;

import app.exchange.token.ExchangeNotificationHandler;
import exchange.ExchangeResult;
import app.exchange.token.SmartExchangeToken;

import app.model3.FeedPost;

import app.callbacks.FriendBasicInfoItemsStore;
import app.callbacks.SimplePersonItemsStore;

import fenrabex.data.ObservableHiringRequirements;


import app.model.Booking;
import app.model.ItemGroup;
import app.model.PersonProfile;
import app.model.ReadState;
import app.model.Team;
import io.realm.RealmResults;
import io.realm.RealmList;

import app.items.ItemList;
import app.items.ItemListKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.profile.card.JobType;

import app.career.JobCardListRepository;
import jobcard.JobCardListStore;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;

import app.label.LabelByNameFetcher;

import app.friendcard.LabelNameProvider;

import app.sync2.StartLoadingStatus;

import app.loyalty.LoyalUserStatus;

import app.mapping2.CaseMapper;
import app.mapping2.SwitchMapper;

import app.rx.dispatch.SwitchFunction;

import app.sqlite.MemoStore;

import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.label.domain.exception.DuplicatedLabelNameException;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.DatabaseEvents;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.mention.MentionableMessage;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId;
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard;

import app.view.NotificationHelper2;

import core.option.None;
import core.option.Option;
import core.option.Some;

import person.query.PersonDetailQuery;

import app.contact.card.PersonCountSource;

import app.person.EducationalRecordSource;
import app.person.PersonCardsObserver;
import app.person.PersonRealmItemsObserver;

import app.result.PersonMemoStore;
import app.result.PersonTimelineStoreV2;

import app.persons.PersonsList;

import app.photo.PhotoDataList;

import app.post.item.OGPInfo;
import app.post.item.PostItem;

import app.settings.BooleanPreferenceSource;

import app.prefs.PreferenceValueSource;

import app.colleague.ProfileItem;
import profile.SummaryItem;

import app.velroren.RequirementResponse;

import app.chat3.MappingFunction;

import app.cache.welrerio.WelrerioVirtualCardRepository;

import sansanexchange.WelrerioExchangeResult;

import app.dispatch3.ScoutMessageItemView;

import app.model4.ShareScope;

import app.mapping.PersonSkillTagChangeSource;

import app.client.ExchangingPerson;
import app.client.NearbyClient;
import app.client.SmartExchangeRepository;

import app.webview.ValueSource;

import app.userstatus.UserStatus;

import app.ui2.BottomTabController;

import util.Extensions;


// Shared callback: caseId selects which consumer or function body runs against target.
public final class DispatchingCallback implements Consumer, Function {
    /**
     * Selects the branch in both accept and apply. Any id not listed in a method falls to that
     * method's default branch, which then casts target to the default body's type.
     */
    public final int caseId;
    /**
     * Receiver of every body, cast to the type the selected case expects; a mismatched target
     * raises ClassCastException at the start of that case. It is final and never reassigned after
     * construction.
     */
    public final Object target;

    /**
     * Arguments come target first, case id second, the reverse of the field declaration order.
     */
    public DispatchingCallback(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Runs the consumer body chosen by caseId. Most cases call a static helper on the target's
     * class or assign obj into a field of the target, and every branch returns without producing a
     * value.
     */
    @Override
    public final void accept(Object obj) {
        // Scratch locals are declared once and shared by all cases: i and i3 serve as flags or
        // counters (cases 24 and default), and obj2 acts as a null-or-not marker in cases 22 and
        // 27.
        String string;
        int i = 1;
        Object obj2 = null;
        int i3 = 0;
        // Every case ends in a return, so no case falls through into the next.
        switch (this.caseId) {
            case 0:
                OtherSettingsFragment.dismissAllSyncProgress((OtherSettingsFragment) this.target, (Boolean) obj);
                return;
            case 1:
                SetUserIdActivity.callSetRegisterButtonEnabled((SetUserIdActivity) this.target, (Boolean) obj);
                return;
            case 2:
                ScoutMessageItemView scoutMessageItemView = (ScoutMessageItemView) this.target;
                RequirementResponse requirementResponse = (RequirementResponse) obj;
                TextView textView = (TextView) scoutMessageItemView.valueView.getValue();
                // A null response maps to -1. Non-null values go through the ScoutMessageStateMap
                // ordinal table, where 1 and 2 pick the on and off strings and 3 clears the text.
                int i5 = requirementResponse == null ? -1 : ScoutMessageItemView.ScoutMessageStateMap.$SwitchMap$RequirementResponse[requirementResponse.ordinal()];
                if (i5 == 1) {
                    string = scoutMessageItemView.view.getContext().getString(net.eightapp.R.string.receive_scout_message_on);
                } else if (i5 == 2) {
                    string = scoutMessageItemView.view.getContext().getString(net.eightapp.R.string.receive_scout_message_off);
                } else if (i5 == 3) {
                    string = "";
                } else {
                    // Reached for -1 or any table value outside 1 to 3; the exception leaves
                    // accept and reaches the stream as an error.
                    throw new IllegalArgumentException();
                }
                textView.setText(string);
                return;
            case 3:
                MySkillViewActivity.onExplainDialogRequested((MySkillViewActivity) this.target, (Boolean) obj);
                return;
            case 4:
                EventDetailActivity.updateNavigationButtons((EventDetailActivity) this.target, (WebView) obj);
                return;
            case 5:
                PersonDetailQuery personDetailQuery = (PersonDetailQuery) this.target;
                JsonNode jsonNode = (JsonNode) obj;
                // requireNode pulls the nested person object, so the helper receives only that
                // subtree and not the whole response.
                personDetailQuery.helper.update(Extensions.requireNode(jsonNode, "person"));
                return;
            case 6:
                PersonDetailDeleteCardDialogFragment.showDeleteResultToast((PersonDetailDeleteCardDialogFragment) this.target, (DeleteMemoEvents.DeleteMemoEvent.MemoDeleted) obj);
                return;
            case 7:
                EditCardInfoActivity.onErrorResult((EditCardInfoActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent) obj);
                return;
            case 8:
                EditingOtherSkillTagListActivity.onLoadErrorEvent((EditingOtherSkillTagListActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent.TagAttachFailedResult) obj);
                return;
            case 9:
                MemoEditActivity.showUpdatedToast((MemoEditActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent) obj);
                return;
            case 10:
                ProfileCardDetailActivity.showLinkRequestDialog((ProfileCardDetailActivity) this.target, (Option) obj);
                return;
            case 11:
                PostDetailActivity.logPostDetailShown((PostDetailActivity) this.target, (PostItem) obj);
                return;
            case 12:
                ProgressBar progressBar = (ProgressBar) this.target;
                Option option = (Option) obj;
                // None means the value is still pending, so the bar is shown with View.VISIBLE
                // (0); any Some hides it with View.GONE (8). Any other Option value leaves
                // visibility as it was.
                if (kotlin.jvm.internal.Intrinsics.areEqual(option, None.NONE)) {
                    progressBar.setVisibility(0);
                    return;
                } else if (option instanceof Some) {
                    progressBar.setVisibility(8);
                    return;
                } else {
                    return;
                }
            case 13:
                SequentialScanViewModel sequentialScanViewModel = (SequentialScanViewModel) this.target;
                Bitmap bitmap = (Bitmap) obj;
                SequentialScanViewModel.Companion companion = SequentialScanViewModel.Companion;
                // The BitmapDrawable is built with the context's Resources, so its density follows
                // the current display.
                sequentialScanViewModel.setPreviewBitmap(new BitmapDrawable(sequentialScanViewModel.getContext().getResources(), bitmap));
                return;
            case 14:
                MemoDraftEditActivity.showAddMemoToast((MemoDraftEditActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent.MemoDeleted) obj);
                return;
            case 15:
                FenbeRaDetailActivity.finishOnEvent((FenbeRaDetailActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent) obj);
                return;
            case 16:
                UploadProfileCardSettingsActivity.showSendError((UploadProfileCardSettingsActivity) this.target, (DeleteMemoEvents.DeleteMemoEvent.TagAttachFailedResult) obj);
                return;
            case 17:
                UploadProfileCardSettingsSecondPastFragment.updateNoticeComment((UploadProfileCardSettingsSecondPastFragment) this.target, (String) obj);
                return;
            case 18:
                CompanyRealmList companyRealmList = (CompanyRealmList) this.target;
                CollectionChange collectionChange = (CollectionChange) obj;
                // Keeps only the first element of the change's collection, or null when that
                // collection is empty; later elements are ignored.
                companyRealmList.realmResults = (ItemGroup) kotlin.collections.CollectionsKt.firstOrNull(collectionChange.collection);
                return;
            case 19:
                PersonsList personsList = (PersonsList) this.target;
                CollectionChange collectionChange2 = (CollectionChange) obj;
                // Same first-or-null rule as case 18, applied to a Team result.
                personsList.results = (Team) kotlin.collections.CollectionsKt.firstOrNull(collectionChange2.collection);
                return;
            case 20:
                PhotoDataList photoDataList = (PhotoDataList) this.target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                // The emitted unit carries no data; each emission resets the holder to the shared
                // empty-list value kotlin.collections.CollectionsKt.emptyList().
                photoDataList.photoDataHolder.set(kotlin.collections.CollectionsKt.emptyList());
                return;
            case 21:
                EventEntryInfoHolder eventEntryInfoHolder = (EventEntryInfoHolder) this.target;
                EventEntryInfo eventEntryInfo = (EventEntryInfo) obj;
                // Each emission replaces the held info, so the last value wins.
                eventEntryInfoHolder.info = eventEntryInfo;
                return;
            case 22:
                SmartExchangeRepository smartExchangeRepository = (SmartExchangeRepository) this.target;
                ExchangingPerson exchangingPerson = (ExchangingPerson) obj;
                // The lookup is by person id. The branches below decide whether the incoming entry
                // is appended, replaces the stored one, or is dropped.
                ExchangingPerson findItem = smartExchangeRepository.findItem(exchangingPerson.getPersonId());
                if (findItem == null) {
                    // A person with no list entry who already exists in the local person table is
                    // appended with a completed ALREADY_EXCHANGED status. obj2 records that this
                    // happened, so the plain append below is skipped.
                    if (smartExchangeRepository.personDao.findPerson(exchangingPerson.getPersonId(), false) != null) {
                        smartExchangeRepository.appendItem(exchangingPerson.withStatus(new ExchangingPerson.ExchangeStatus.CompletedStatus(ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED)));
                        obj2 = kotlin.Unit.INSTANCE;
                    }
                    // A null obj2 means the person was not found locally, so the incoming entry is
                    // appended unchanged.
                    if (obj2 == null) {
                        smartExchangeRepository.appendItem(exchangingPerson);
                        return;
                    }
                    return;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(findItem, exchangingPerson)) {
                    ExchangingPerson.ExchangeStatus status = findItem.getStatus();
                    if (status instanceof ExchangingPerson.ExchangeStatus.PendingStatus) {
                        // A stored pending entry is replaced only if isPublishedBefore returns
                        // true for the incoming token's publishedAt. Otherwise the stored entry
                        // stays.
                        if (((ExchangingPerson.ExchangeStatus.PendingStatus) status).isPublishedBefore(((ExchangingPerson.ExchangeStatus.PendingStatus) exchangingPerson.getStatus()).getToken().getPublishedAt())) {
                            smartExchangeRepository.replaceItem(findItem, exchangingPerson);
                            return;
                        }
                        return;
                    } else if (status instanceof ExchangingPerson.ExchangeStatus.FailedStatus) {
                        smartExchangeRepository.replaceItem(findItem, exchangingPerson);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 23:
                ((ExchangeNotificationHandler) this.target).events.emit((ExchangeResult) obj);
                return;
            case 24:
                DispatcherUseCase dispatcherUseCase = (DispatcherUseCase) this.target;
                LoyalUserStatus loyalUserStatus = (LoyalUserStatus) obj;
                int i16 = loyalUserStatus.cardUploadCount;
                // The condition is true whenever the count is not exactly 2, so only a count of
                // exactly 2 goes on to the time check. For example, a count of 3 sets i to 0 and
                // nothing is logged.
                if (i16 != 2 || !(2 <= i16)) {
                    i = 0;
                } else {
                    // Worked example: with first authentication at time t, an upload counted at t
                    // plus three days sets i3 to 1 and the event is sent; at t plus eight days it
                    // is not sent.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    Long l = loyalUserStatus.userFirstAuthenticationTime;
                    sd.j_2.u(l);
                    // Within one week (in milliseconds) of the first authentication
                    if (timeInMillis < l.longValue() + 604800000) {
                        i3 = 1;
                    }
                    i = i3;
                }
                // i is 1 only when both the count test and the time-window test pass.
                if (i != 0) {
                    NotificationHelper2.logAppsFlyerEvent(dispatcherUseCase.context, "card_upload_twice");
                    return;
                }
                return;
            case 25:
                JobCardListStore jobCardListStore = (JobCardListStore) this.target;
                List list = (List) obj;
                // The emitted list is stored as the store's items.
                jobCardListStore.items = list;
                return;
            case 26:
                CardIdFlow cardIdFlow = (CardIdFlow) this.target;
                CardId cardId = (CardId) obj;
                // Keeps the most recent card id emitted.
                cardIdFlow.cardId = cardId;
                return;
            case 27:
                PersonTimelineStoreV2 personTimelineStoreV2 = (PersonTimelineStoreV2) this.target;
                CollectionChange collectionChange3 = (CollectionChange) obj;
                // Only the first ReadState is read. A missing state yields an empty list, an
                // unread state yields a single divider item, and a read state also yields an empty
                // list.
                ReadState readState = (ReadState) kotlin.collections.CollectionsKt.firstOrNull(collectionChange3.collection);
                List items;
                if (readState != null) {
                    if (!readState.isRead()) {
                        obj2 = ProfileItem.DividerItem.INSTANCE;
                    }
                    if (obj2 != null) {
                        items = kotlin.collections.CollectionsKt.listOf(obj2);
                    } else {
                        items = kotlin.collections.CollectionsKt.emptyList();
                    }
                } else {
                    items = kotlin.collections.CollectionsKt.emptyList();
                }
                personTimelineStoreV2.setItems(items);
                return;
            case 28:
                FriendBasicInfoItemsStore friendBasicInfoItemsStore = (FriendBasicInfoItemsStore) this.target;
                List list2 = (List) obj;
                // Replaces the store's items with each emitted list.
                friendBasicInfoItemsStore.items = list2;
                return;
            // Reached for caseId 29 and any other id not listed above.
            default:
                SimplePersonItemsStore simplePersonItemsStore = (SimplePersonItemsStore) this.target;
                ItemList.Change change = (ItemList.Change) obj;
                // Walks sources in order and writes each one's current value into values at the
                // same index, so values must be at least as long as sources. The change argument
                // is not read: every change refreshes all positions.
                for (Object source : simplePersonItemsStore.sources) {
                    int next = i3 + 1;
                    // Guards the counter against wrapping past Integer.MAX_VALUE.
                    // throwIndexOverflow throws, so the throw null after it is never reached.
                    if (i3 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ValueSource valueSource = (ValueSource) source;
                    simplePersonItemsStore.values.set(i3, valueSource.getValue());
                    i3 = next;
                }
                return;
        }
    }

    /**
     * Runs the function body chosen by caseId and returns its result to the stream. Several cases
     * ignore the input and use it only as a trigger to re-read a source on the target.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                CardEditUseCase cardEditUseCase = (CardEditUseCase) this.target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                // The Unit input only triggers a fresh read of the source.
                return cardEditUseCase.source.get();
            case 1:
                CardListUseCase cardListUseCase = (CardListUseCase) this.target;
                ObjectNode objectNode = (ObjectNode) obj;
                // The incoming node is sent as a JSON request body to completeSyncHistory, and the
                // call's result is then passed through k with Unit.
                MyCardApi myCardApi = (MyCardApi) ApiProvider.getApi((ApiProvider) cardListUseCase.apiProvider, null, 1, null);
                return myCardApi.completeSyncHistory(new JsonRequestBody(objectNode)).k(kotlin.Unit.INSTANCE);
            case 2:
                BooleanRetryTask:
                {
                    app.action3.BooleanRetryTask booleanRetryTask = (app.action3.BooleanRetryTask) this.target;
                    Long l = (Long) obj;
                    // The Long tick is ignored, so each tick issues a new checkLinkSocialAccount
                    // call. O is given BackpressureStrategy.DROP, under which items the downstream
                    // has not requested are dropped.
                    return ((SocialAccountApi) ApiProvider.getApi(booleanRetryTask.apiProvider, null, 1, null)).checkLinkSocialAccount().O(io.reactivex.rxjava3.core.BackpressureStrategy.DROP);
                }
            case 3:
                SendProfileCardUseCase sendProfileCardUseCase = (SendProfileCardUseCase) this.target;
                Throwable throwable = (Throwable) obj;
                // An HTTP 400 from the API becomes CardLimitError carrying the current card count;
                // with 3 cards it becomes CardLimitError(3). Any other error passes through
                // unchanged, and both cases are re-emitted as a failed Single, so the stream still
                // ends in error.
                if (throwable instanceof ApiException && ((ApiException) throwable).hasStatusCode(400)) {
                    int size = sendProfileCardUseCase.cardList.getSize();
                    throwable = new SendProfileCardUseCase.CardLimitError(size);
                }
                return io.reactivex.rxjava3.core.Single.error(throwable);
            case 4:
                WelrerioVirtualCardRepository welrerioVirtualCardRepository = (WelrerioVirtualCardRepository) this.target;
                JsonNode jsonNode = (JsonNode) obj;
                // person_id and person_kind are read here for the result object and read again
                // further down for the person request; both reads come from the same node.
                PersonId personId = new PersonId(Extensions.getLong(jsonNode, "person_id"));
                ShareScope shareScope = ShareScope.Companion.fromValue(Extensions.getInt(jsonNode, "person_kind"));
                WelrerioTokenId welrerioTokenId = new WelrerioTokenId(Extensions.getLong(jsonNode, "exchange_token_id"));
                // The four text fields default to empty strings when absent. front_card_image must
                // be present because it is read with requireString, while profile_image may be
                // missing, which leaves profileImage null.
                JsonNode virtualCardNode = jsonNode.get("welrerio_virtual_card");
                String fullName = Extensions.getString(virtualCardNode, "full_name", "");
                String companyName = Extensions.getString(virtualCardNode, "company_name", "");
                String department = Extensions.getString(virtualCardNode, "department", "");
                String title = Extensions.getString(virtualCardNode, "title", "");
                // Flag 0 is Base64.DEFAULT.
                byte[] frontCardImage = Base64.decode(Extensions.requireString(virtualCardNode, "front_card_image"), 0);
                String profileImageBase64 = Extensions.getStringOrNull(virtualCardNode, "profile_image");
                byte[] profileImage = profileImageBase64 != null ? Base64.decode(profileImageBase64, 0) : null;
                WelrerioVirtualCard welrerioVirtualCard = new WelrerioVirtualCard(fullName, companyName, department, title, frontCardImage, profileImage);
                WelrerioExchangeResult.Success success = new WelrerioExchangeResult.Success(personId, shareScope, welrerioTokenId, welrerioVirtualCard);
                long personIdValue = Extensions.getLong(jsonNode, "person_id");
                SQLitePerson.PersonKind personKind = SQLitePerson.PersonKind.Companion.fromValue(Extensions.getInt(jsonNode, "person_kind"));
                // The success value is built before the person request. It is then combined with
                // the fetched person through SwitchFunction with code 7, and the result is wrapped
                // together with a CallbackDispatcher on the repository.
                io.reactivex.rxjava3.core.Single single = welrerioVirtualCardRepository.requestFactory.getPerson(personKind, personIdValue);
                SwitchFunction switchFunction = new SwitchFunction(success, 7);
                io.reactivex.rxjava3.internal.operators.single.SingleMap mapped = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(single, switchFunction);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(welrerioVirtualCardRepository, 5);
                return new lc.p_2<>(mapped, callbackDispatcher, null);
            case 5:
                BirthdayGenderBinder birthdayGenderBinder = (BirthdayGenderBinder) this.target;
                Date date = (Date) obj;
                Date defaultDate = BirthdayGenderBinder.DEFAULT_DATE;
                String string;
                // A null date shows the unset label; any other date is formatted for the binder's
                // context.
                if (date != null) {
                    Context context = birthdayGenderBinder.context;
                    string = DateFormatter.format(date, context);
                } else {
                    string = birthdayGenderBinder.context.getString(net.eightapp.R.string.v8_activity_edit_birthday_and_gender_value_unset);
                }
                return string;
            case 6:
                FeedPost feedPost = (FeedPost) this.target;
                OGPInfo ogpInfo = (OGPInfo) obj;
                String postId = feedPost.getPostId();
                // Pairs the target post's id with the emitted link preview to form a shared-link
                // post source.
                return new PostComposer.PostState.PostSource.SharedLink(postId, ogpInfo);
            case 7:
                FeedDataSources feedDataSources = (FeedDataSources) this.target;
                List<CompanyTagCandidate> list = (List) obj;
                // The output has one item per candidate, in input order; collectionSizeOrDefault
                // only presizes the list.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CompanyTagCandidate companyTagCandidate : list) {
                    String companyId = companyTagCandidate.companyId;
                    // getPersons(null) is called once per candidate. Every person whose first
                    // card's companyId equals the candidate's companyId contributes its first-card
                    // name. Example: two candidates and five persons, three at the first company
                    // and two at the second, give items holding three and two names.
                    ArrayList<SQLitePerson> h = feedDataSources.personDao.getPersons(null);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : h) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((SQLitePerson) obj2).firstCard.companyId, companyId)) {
                            arrayList2.add(obj2);
                        }
                    }
                    ArrayList<String> arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    for (SQLitePerson sQLitePerson : (ArrayList<SQLitePerson>) arrayList2) {
                        arrayList3.add(sQLitePerson.firstCard.name);
                    }
                    arrayList.add(new CompanyTagCandidateItem(companyTagCandidate, arrayList3));
                }
                return arrayList;
            case 8:
                CreatePostView createPostView = (CreatePostView) this.target;
                MentionableMessage mentionableMessage = (MentionableMessage) obj;
                // Attaches the view's current mentionUsers to each emitted message.
                return mentionableMessage.withMentionUsers(createPostView.mentionUsers);
            case 9:
                LabelByNameFetcher labelByNameFetcher = (LabelByNameFetcher) this.target;
                Throwable th = (Throwable) obj;
                // Errors that the conversion recognizes become DuplicatedLabelNameException. When
                // the conversion returns null the original error passes through, and either way
                // the result is a failed Single.
                DuplicatedLabelNameException duplicatedLabelNameException = Extensions.toDuplicatedLabelNameException(th);
                return io.reactivex.rxjava3.core.Single.error(duplicatedLabelNameException != null ? duplicatedLabelNameException : th);
            case 10:
                BottomTabController bottomTabController = (BottomTabController) this.target;
                ItemList.Change change = (ItemList.Change) obj;
                // The change is only a trigger; the result is the presenter's current size.
                return bottomTabController.tabPresenter.getSize();
            case 11:
                UrlDownloadTask urlDownloadTask = (UrlDownloadTask) this.target;
                kotlin.Unit unit2 = (kotlin.Unit) obj;
                Context context2 = urlDownloadTask.context;
                // The authority is the package name plus .provider (com.example.app gives
                // com.example.app.provider), so a FileProvider with that authority must be
                // declared for the URI to resolve.
                return FileProvider.getUriForFile(context2, context2.getPackageName() + ".provider", urlDownloadTask.tempFile);
            case 12:
                return UploadProfileCardSettingsSecondCurrentFragment.lambda$onCreate$22((UploadProfileCardSettingsSecondCurrentFragment) this.target, (UserStatus) obj);
            case 13:
                return UploadProfileCardSettingsSmartCaptureConfirmFragment.lambda$onCreate$0((UploadProfileCardSettingsSmartCaptureConfirmFragment) this.target, (ItemList.Change) obj);
            case 14:
                BooleanPreferenceSource booleanPreferenceSource = (BooleanPreferenceSource) this.target;
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                // The pair is ignored, so each emission re-reads the preference value.
                return booleanPreferenceSource.getValue();
            case 15:
                PersonCountSource personCountSource = (PersonCountSource) this.target;
                DatabaseEvents.Changed changed = (DatabaseEvents.Changed) obj;
                // Each database change re-reads the person count; the change's contents are not
                // used.
                return personCountSource.getValue();
            case 16:
                SmartExchangeRepository smartExchangeRepository = (SmartExchangeRepository) this.target;
                Message message = (Message) obj;
                // Starts from the Nearby client's shared connection state. Emissions are filtered
                // by d_2.K, mapped by CaseMapper and wrapped in i_2, and then q is applied with a
                // SwitchMapper holding the message and the client.
                NearbyClient nearbyClient = smartExchangeRepository.profileSource;
                ObservableRefCount connectionState = nearbyClient.connectionState;
                androidx.constraintlayout.core.state.d_2 filter = androidx.constraintlayout.core.state.d_2.K;
                io.reactivex.rxjava3.internal.operators.observable.ObservableFilter filtered = new io.reactivex.rxjava3.internal.operators.observable.ObservableFilter<>(connectionState, filter);
                CaseMapper caseMapper = CaseMapper.MAPPER;
                ObservableMap mapped2 = new ObservableMap<>(filtered, caseMapper);
                return new kc.i_2<>(mapped2).q(new SwitchMapper(message, nearbyClient, 3));
            case 17:
                ExchangeNotificationHandler exchangeNotificationHandler = (ExchangeNotificationHandler) this.target;
                SmartExchangeToken smartExchangeToken = (SmartExchangeToken) obj;
                // The token is ignored; subscribers receive the results that accept case 23 emits
                // on the same events channel.
                return exchangeNotificationHandler.events.observe();
            case 18:
                StartLoadingStatus startLoadingStatus = (StartLoadingStatus) this.target;
                UserStatus userStatus = (UserStatus) obj;
                // Returns the target itself for any user status.
                return startLoadingStatus;
            case 19:
                ErrorHandlingCallAdapterFactory.ErrorHandlingCall errorHandlingCall = (ErrorHandlingCallAdapterFactory.ErrorHandlingCall) this.target;
                Throwable th2 = (Throwable) obj;
                // mapError converts the raw error once. The handler sees the mapped error, and the
                // stream fails with that same instance.
                Throwable mapError = ErrorHandlingCallAdapterFactory.ErrorHandlingCall.mapError(th2);
                errorHandlingCall.handler.handle(mapError);
                return io.reactivex.rxjava3.core.Single.error(mapError);
            case 20:
                PreferenceValueSource preferenceValueSource = (PreferenceValueSource) this.target;
                kotlin.Pair pair3 = (kotlin.Pair) obj;
                // Re-reads the stored preference on each emitted pair.
                return preferenceValueSource.preferences.get();
            case 21:
                JobCardListRepository jobCardListRepository = (JobCardListRepository) this.target;
                List list2 = (List) obj;
                ArrayList arrayList4 = new ArrayList();
                for (Object obj3 : list2) {
                    // Splits cards by jobStatus into current and past lists. Each list keeps input
                    // order and maps its cards with toJobItem, and cards with any other status
                    // appear in neither. Example: statuses current, past, current give two current
                    // items and one past item.
                    if (((Card) obj3).jobStatus == JobType.CURRENT_JOB) {
                        arrayList4.add(obj3);
                    }
                }
                ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                for (Card card : (ArrayList<Card>) arrayList4) {
                    arrayList5.add(jobCardListRepository.toJobItem(card));
                }
                ArrayList arrayList6 = new ArrayList();
                for (Object obj4 : list2) {
                    if (((Card) obj4).jobStatus == JobType.PAST_JOB) {
                        arrayList6.add(obj4);
                    }
                }
                ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
                for (Card card2 : (ArrayList<Card>) arrayList6) {
                    arrayList7.add(jobCardListRepository.toJobItem(card2));
                }
                // The first component holds current jobs and the second holds past jobs.
                return new kotlin.Pair<>(arrayList5, arrayList7);
            case 22:
                PersonMemoStore personMemoStore = (PersonMemoStore) this.target;
                MemoStore.MemoEvent memoChange = (MemoStore.MemoEvent) obj;
                // Re-queries all memos of the person on every memo event and wraps their count;
                // the event's contents are not read.
                int memoCount = personMemoStore.getMemoDao().getMemos(personMemoStore.getPersonId().getValue()).size();
                return new DisplayCount(memoCount);
            case 23:
                EducationalRecordSource educationalRecordSource = (EducationalRecordSource) this.target;
                ItemList.Change change2 = (ItemList.Change) obj;
                // showAll needs both the SHOW_ALL option and every record visible. For example, 4
                // records with 4 visible qualifies, while 4 records with 3 visible does not.
                boolean showAll = educationalRecordSource.options.contains(ProfileItem.SectionItem.Kind.SHOW_ALL) && educationalRecordSource.records.getValue().size() == educationalRecordSource.visibleRecords.getValue().size();
                List changes;
                // With no options at all, a single Unchanged change is returned whatever came in.
                if (educationalRecordSource.options.isEmpty()) {
                    changes = kotlin.collections.CollectionsKt.listOf(ItemList.Change.Unchanged.INSTANCE);
                } else if (change2 instanceof ItemList.Change.RangeChanged && showAll) {
                    // The shifted range is split in two: RangeChanged covers first until last,
                    // which excludes last, and an ItemRemoved marks last. Example: a shifted range
                    // 3..6 yields RangeChanged 3..5 and ItemRemoved 6.
                    ItemList.Change.RangeChanged rangeChanged = (ItemList.Change.RangeChanged) change2.offset(2);
                    ItemList.Change[] changeArray = new ItemList.Change[2];
                    kotlin.ranges.IntRange range = rangeChanged.range;
                    kotlin.ranges.IntRange until = kotlin.ranges.RangesKt.until(range.getFirst(), range.getLast());
                    changeArray[0] = new ItemList.Change.RangeChanged(until);
                    changeArray[1] = new ItemList.Change.ItemRemoved(rangeChanged.range.getLast());
                    changes = kotlin.collections.CollectionsKt.listOf(changeArray);
                } else {
                    // Every other change is passed on shifted by offset(2), as a single-element
                    // list.
                    changes = kotlin.collections.CollectionsKt.listOf(change2.offset(2));
                }
                return changes;
            case 24:
                PersonRealmItemsObserver personRealmItemsObserver = (PersonRealmItemsObserver) this.target;
                ItemList.Change change3 = (ItemList.Change) obj;
                // Returns the first profile's contacts copied into a list. A null results field,
                // no profile or null contacts all give an empty list.
                RealmResults<PersonProfile> results = personRealmItemsObserver.results;
                if (results != null) {
                    PersonProfile personProfile = kotlin.collections.CollectionsKt.firstOrNull(results);
                    if (personProfile != null) {
                        RealmList contacts = personProfile.getContacts();
                        if (contacts != null) {
                            return kotlin.collections.CollectionsKt.toList(contacts);
                        }
                    }
                }
                return kotlin.collections.CollectionsKt.emptyList();
            case 25:
                PersonCardsObserver personCardsObserver = (PersonCardsObserver) this.target;
                String text = (String) obj;
                // Empty text gives no summary items; any non-empty text gives exactly one Text
                // item.
                return text.length() > 0 ? kotlin.collections.CollectionsKt.listOf(new SummaryItem.Text(text)) : kotlin.collections.CollectionsKt.emptyList();
            case 26:
                PersonSkillTagChangeSource personSkillTagChangeSource = (PersonSkillTagChangeSource) this.target;
                HashMap hashMap = (HashMap) obj;
                // The map input is ignored; the current value of the source is returned.
                return personSkillTagChangeSource.getValue();
            case 27:
                CompanyStatusListStore companyStatusListStore = (CompanyStatusListStore) this.target;
                ItemList.Change change4 = (ItemList.Change) obj;
                // Each change re-reads the whole fenraBexListItemStore as a list instead of
                // applying the change.
                return ItemListKt.toList(companyStatusListStore.fenraBexListItemStore);
            case 28:
                ObservableHiringRequirements observableHiringRequirements = (ObservableHiringRequirements) this.target;
                CollectionChange collectionChange = (CollectionChange) obj;
                // Only the first booking is used. No booking gives a single None; otherwise
                // requirements for that booking's id are observed and mapped with a
                // MappingFunction holding the target and the booking.
                Booking booking = (Booking) kotlin.collections.CollectionsKt.firstOrNull(collectionChange.collection);
                io.reactivex.rxjava3.core.Observable observable;
                if (booking == null) {
                    observable = io.reactivex.rxjava3.core.Observable.just(None.NONE);
                } else {
                    io.reactivex.rxjava3.core.Observable requirements = observableHiringRequirements.repository.observeItems(new FenraBexId(booking.getId()));
                    MappingFunction mappingFunction = new MappingFunction(observableHiringRequirements, booking, 5);
                    observable = new ObservableMap<>(requirements, mappingFunction);
                }
                return observable;
            default:
                LabelNameProvider labelNameProvider = (LabelNameProvider) this.target;
                String labelName = (String) obj;
                // Every id outside 0 to 28 lands here. The label name is ignored, and the
                // provider's labelNames is returned.
                return labelNameProvider.labelNames;
        }
    }
}
