/*
 * Packs many small RxJava callbacks into one class: each instance pairs a target object with an
 * opcode, and accept or apply switches on that opcode to run one handler against the target and
 * the emitted value. accept serves the Consumer side, writing results into repositories,
 * preferences, a SQLite database or views, or forwarding to a static handler on an activity or
 * fragment. apply serves the Function side, mapping a list change to a Boolean or building the
 * list of recently accessed people. Both fields are final, so a given instance always runs the
 * same branch of each method. Every branch casts target and the value, so the caller must pair the
 * opcode with objects of the expected types or a ClassCastException is thrown when the value
 * arrives.
 */
package app.company3;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkManager;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.userstatus.UserStatus;
import badge.StatusBadge;
import app.billing.PurchaseListener;
import cytatia.CytaTiaUseCase;
import cardjson.CardJsonHelper;
import app.chat.list.ChatRoomView;
import codec.JsonCodec;
import collections.CollectionHelper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.company.vp.CompanyUpdateRepository;
import app.contact.ContactListAdapter;
import app.contact.ContactListViewModel;
import app.contacts.ContactSortOrder;
import contract.PremiumContractResponse;
import app.database.SqlDatabase;
import app.database.SqlStatement;
import app.domain.usecase.DataSyncUseCase;
import welrerio.exchange.ExchangeState;
import app.items.ItemList;
import usecase.JobChangeIntentionProvider;
import usecase.RealmExecuteAction;
import keyboard.InputMethodHelper;
import listformat.PersonListFormatter;
import app.feed.mention.MentionMessageSender;
import core.option.Option;
import app.di.factories.ParticipantViews;
import app.list.GatedList;
import home.PersonCardList;
import app.postdraft.PostDraftStore;
import app.post.paging.PostFeed;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import premium.PremiumStatus;
import app.account2.RefreshPersonUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.search2.RecentlyAccessedPersonListItem;
import app.sharedpost.CreatePostMenu;
import app.sharedpost.ExpandAddMenuAction;
import app.feed3.PostComposer;
import app.account.SignInAndSyncUseCase;
import sqlite.Partition;
import app.sqlite.SQLiteLabel;
import stamp.StampListUpdate;
import stamp.StampPackageSource;
import app.model.StampImage;
import app.model.StampPackage;
import status.ContactStatus;
import app.view.TextViewHelper;
import tuples.Pair;
import kotlin.Unit;
import app.dispatch5.OneArgUseCase;
import app.dispatch5.UseCase;
import viewutil.ViewDelays;
import io.realm.RealmList;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dorviria.common.domain.usecase.onboarding.ResignUseCase;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.label.Label;
import net.dorviria.domain.person.PersonId;

// Shared callback object; the opcode selects which small handler runs for the given target.
public final class SwitchDispatcher implements Consumer, Function {

    /**
     * Selects the branch in both accept and apply; the two methods number their cases
     * independently, so the same opcode means unrelated handlers in each.
     */
    public final int opcode;

    /**
     * Object the chosen handler acts on; its runtime type must match the cast in the branch for
     * opcode.
     */
    public final Object target;

    /**
     * Arguments come target first, then opcode, the reverse of the field order.
     */
    public SwitchDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }
    /**
     * Runs the Consumer handler picked by opcode with o as the emitted value; no value is
     * returned, so each branch works only through side effects on the target's collaborators.
     */
    @Override
    public void accept(Object o) {
        switch (opcode) {
        case 0: {
            CheckAllInvitationPersonUseCase this$0 = (CheckAllInvitationPersonUseCase) target;
            JsonNode it = (JsonNode) o;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            CompanyUpdateRepository companyUpdateRepository = this$0.repository;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            companyUpdateRepository.applyJson(it);
            break;
        }
        case 1: {
            JobChangeIntentionProvider this$0x = (JobChangeIntentionProvider) target;
            UserStatus userStatus = (UserStatus) o;
            Intrinsics.checkNotNullParameter(this$0x, "this$0");
            // The temporary flag and the whole status go into preferences first, then the person
            // id is stored through a delegated preference property.
            this$0x.preferences.setTemporaryUser(userStatus.isTemporaryUser);
            this$0x.preferences.setUserStatus(userStatus);
            AppPreferences appPreferences = this$0x.preferences;
            long j = userStatus.personId;
            appPreferences.personId.setValue((Object) appPreferences, AppPreferences.properties[7], j);
            PremiumStatus.Companion companion2 = PremiumStatus.Companion;
            // The premium status arrives as a raw value and is converted with
            // PremiumStatus.fromValue before the database stores it.
            this$0x.database.setPremiumStatus(companion2.fromValue(userStatus.premiumStatus));
            // Runs last, after every preference and database write above, handing the whole status
            // to the API client inside a RealmExecuteAction.
            this$0x.apiClient.execute(new RealmExecuteAction(userStatus));
        break;
        }
        case 2: {
            SignInAndSyncUseCase this$0x1 = (SignInAndSyncUseCase) target;
            Unit unit = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x1, "this$0");
            // The Unit payload carries no data; its arrival alone triggers tracking with true.
            this$0x1.eventTracker.track(true);
        break;
        }
        case 3: {
            ResignUseCase this$0x2 = (ResignUseCase) target;
            Unit unit2 = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x2, "this$0");
            // Any exception from these three steps is sent to Crashlytics and swallowed, so the
            // stream sees no error; a throw from an earlier step skips the later ones, for example
            // a failed cancel leaves both stores uncleared.
            try {
                Context context = this$0x2.context;
                Intrinsics.checkNotNullParameter(context, "context");
                WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync");
                this$0x2.commentStore.clear();
                this$0x2.addressStore.clear();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        break;
        }
        case 4: {
            Pair pair = (Pair) o;
            DataSyncUseCase this$0x3 = (DataSyncUseCase) target;
            Intrinsics.checkNotNullParameter(this$0x3, "this$0");
            // The pair carries the account JSON first and an optional photo Uri second.
            JsonNode oAuth = (JsonNode) pair.first;
            Option option = (Option) pair.second;
            List cardIds = new ArrayList();
            List companyIds = new ArrayList();
            // Collects the my_card object of each my_cards entry; the list is presized to the
            // array size when it is a collection, else to 10.
            Iterable iterable = CardJsonHelper.getArray(oAuth, "my_cards");
            ArrayList Mylist = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonNode obj : (Iterable<JsonNode>) iterable) {
                Mylist.add(obj.get("my_card"));
            }
            ArrayList<JsonNode> ss = (ArrayList<JsonNode>) Mylist;
            SqlDatabase db = this$0x3.contactDao.databaseHelper.getWritableDatabase();
            // Compiled once and reused for every card; SQLite REPLACE overwrites an existing row
            // that conflicts on a unique key instead of failing.
            SqlStatement cardInsertStatement = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            try {

                // Rows with CARD_KIND 0 are deleted and the new cards written inside one
                // transaction; setTransactionSuccessful is reached only if every step succeeds,
                // and the finally block ends the transaction and closes the statement either way.
                db.beginTransaction();
                db.delete("CARDS", "CARD_KIND = 0", null);
                List<Card> _cards = new ArrayList();
                for (JsonNode element : ss) {
                    CardSqliteDataSource.CardStore cardStore = CardSqliteDataSource.store;
                    Intrinsics.checkNotNullExpressionValue(element, "it");
                    Card _card = cardStore.insertCardFromJson(cardInsertStatement, element, Card.CardKind.Profile);

                    // Cards the store could not build come back null and are skipped, so they get
                    // no person row, no notification and no company sync.
                    if (_card != null) {
                        _cards.add(_card);
                    }
                }
                for (Card it : _cards) {
                    // The photo Uri is the same for every card; an empty option gives a null photo
                    // URL.
                    Uri uri = (Uri) option.getOrNull();
                    String photoUrl = uri != null ? uri.toString() : null;
                    PersonDao.upsert(
                            db, it.personId, SQLitePerson.PersonKind.from(it.cardKind), "", "",
                            photoUrl
                    );
                    // Both notifications fire once per card, so three cards send six
                    // notifications.
                    this$0x3.cardDao.notifyPersonChanged(it.personId);
                    this$0x3.cardDao.notifyAllChanged();
                    cardIds.add(it.cardId);

                    // Only non-empty company ids are gathered for the sync that follows the
                    // transaction.
                    if (it.companyId.length() > 0) {
                        companyIds.add(new CompanyId(it.companyId));
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                cardInsertStatement.close();
            }
            // Reached only if the transaction block finished without throwing, so change events
            // are never sent for a failed write.
            this$0x3.contactDao.emitChanges(Card.CardKind.Profile, cardIds);
            // Refreshes the person whose id the settings repository currently returns.
            this$0x3.cardDao.refreshPerson(new PersonId(this$0x3.settingsRepository.getValue()));

            // executeBlocking is called once per gathered id, in card order; the list is not
            // deduplicated, so a company shared by two cards is synced twice.
            for (CompanyId companyId2 : (List<CompanyId>) companyIds) {
                CardDataSource executeBlocking = this$0x3.syncRepository;
                Objects.requireNonNull(executeBlocking);
                executeBlocking.executeBlocking(companyId2);
            }
        break;
        }
        case 5: {
            SendProfileCardUseCase this$0x4 = (SendProfileCardUseCase) target;
            Unit it = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x4, "this$0");
            this$0x4.imageLoader.clear(this$0x4.context);
        break;
        }
        case 6: {
            RefreshPersonUseCase this$0x5 = (RefreshPersonUseCase) target;
            Unit unit3 = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x5, "this$0");
            UserStatus userStatus = this$0x5.repository.getUserStatus();
            // When no status is stored, null is written back; otherwise a copy made by
            // copy$default replaces it.
            UserStatus updatedStatus = userStatus != null ? UserStatus.copy$default(userStatus, null, false, false, 1014783) : null;
            this$0x5.repository.setUserStatus(updatedStatus);
        break;
        }
        case 7: {
            LoadLatestPremiumContractStatusUseCase this$0x6 = (LoadLatestPremiumContractStatusUseCase) target;
            PremiumContractResponse it = (PremiumContractResponse) o;
            Intrinsics.checkNotNullParameter(this$0x6, "this$0");
            PurchaseListener purchaseListener = this$0x6.contractRepository;
            // The response is converted to a PremiumStatus, which is handed to the listener's
            // onError.
            PremiumStatus premiumStatus = it.toPremiumStatus();
            Intrinsics.checkNotNullExpressionValue(premiumStatus, "it.toPremiumStatus()");
            purchaseListener.onError(premiumStatus);
        break;
        }
        case 8: {
            ParticipantViews viewHolder = (ParticipantViews) target;
            Throwable throwable = (Throwable) o;
            Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
            // Any error hides the view holder's layout; 8 is View.GONE.
            viewHolder.getLayout().setVisibility(8);
        break;
        }
        case 9:
            // Forwards to the activity's static handler; the value must be a UseCaseEvent.
            net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity.finishWithResultOk((net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity) target, (UseCase.UseCaseEvent) o);
        break;
        case 10: {
            ChatRoomView this$0x7 = (ChatRoomView) target;
            Unit it = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x7, "this$0");
            // Acts only while the stamp layout is gone but the preview still shows: the thumbs-up
            // icon becomes visible (0 is View.VISIBLE) and the preview is hidden; in every other
            // state nothing changes.
            if (((View) this$0x7.stampLayout.getValue()).getVisibility() == 8 && this$0x7.getStampPreviewLayout().getVisibility() != 8) {
                this$0x7.getThumbsUpIcon().setVisibility(0);
                this$0x7.hideStampPreview();
            }
        break;
        }
        case 11: {
            StampPackageSource this$0x9 = (StampPackageSource) target;
            JsonNode it = (JsonNode) o;
            Intrinsics.checkNotNullParameter(this$0x9, "this$0");
            List list = new ArrayList();
            // Builds one StampPackage per array element, keeping order; each element must carry
            // id, name and image_url for asText to be called on them.
            for (JsonNode jsonNode : it) {
                StampPackage stampPackage = new StampPackage();
                stampPackage.id = jsonNode.get("id").asText();
                stampPackage.title = jsonNode.get("name").asText();
                stampPackage.url = jsonNode.get("image_url").asText();
                stampPackage.stamps = new RealmList();
                // stamps is optional; a package without it keeps an empty RealmList.
                if (jsonNode.has("stamps")) {
                    for (JsonNode jsonNode2 : jsonNode.get("stamps")) {
                        stampPackage.stamps.add(StampImage.fromJson(jsonNode2));
                    }
                }
                list.add(stampPackage);
            }
            // The whole list is emitted as one update, even when the array was empty.
            this$0x9.stampRepository.emit(new StampListUpdate(list));
        break;
        }
        case 12:
            net.dorviria.component.companyDetail.ui.CompanyDetailActivity.onFollowToast((net.dorviria.component.companyDetail.ui.CompanyDetailActivity) target, (UseCase.UseCaseEvent.Success) o);
        break;
        case 13: {
            MentionMessageSender this$0x10 = (MentionMessageSender) target;
            JsonNode jsonNode = (JsonNode) o;
            Intrinsics.checkNotNullParameter(this$0x10, "this$0");
            PostFeed postFeed = this$0x10.postStore;
            Intrinsics.checkNotNullExpressionValue(jsonNode, "jsonNode");
            postFeed.applyResponse(jsonNode);
        break;
        }
        case 14: {
            PostDraftStore this$0x11 = (PostDraftStore) target;
            String it1 = (String) o;
            JsonCodec codec = PostDraftStore.CODEC;
            Intrinsics.checkNotNullParameter(this$0x11, "this$0");
            // Stores the draft text under the key's enum name; SharedPreferences.apply writes to
            // disk asynchronously.
            this$0x11.sharedPreferences.edit().putString(SharedKey.SHARED_KEY_CREATE_POST_MESSAGE.name(), it1).apply();
        break;
        }
        case 15:
            // Forwards the Boolean to the activity's static helper together with the menu item
            // held as target.
            net.dorviria.component.createPost.ui.CreatePostActivity.setSendEnabled((MenuItem) target, (Boolean) o);
        break;
        case 16: {
            CreatePostMenu this$0x13 = (CreatePostMenu) target;
            Boolean isVisible = (Boolean) o;
            Intrinsics.checkNotNullParameter(this$0x13, "this$0");
            Intrinsics.checkNotNullExpressionValue(isVisible, "it");
            // When visible, shows the keyboard for the message field and runs ExpandAddMenuAction
            // 100 ms later; when hidden, the open button is gone and the closed button is shown.
            if (isVisible.booleanValue()) {
                Context context2 = this$0x13.context;
                View messageEditText = this$0x13.getMessageEditText();
                Intrinsics.checkNotNullExpressionValue(messageEditText, "messageEditText");
                InputMethodHelper.showSoftInput(context2, messageEditText);
                ViewDelays.postDelayed(this$0x13, 100L, ExpandAddMenuAction.INSTANCE);
            } else {
                ((View) this$0x13.postAddMenuOpenButton.getValue()).setVisibility(8);
                this$0x13.getPostAddMenuClosedButton().setVisibility(0);
            }
        break;
        }
        case 17: {
            PostComposer this$0x14 = (PostComposer) target;
            Unit unit4 = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x14, "this$0");
            // Empties the edit text whenever the Unit event arrives.
            this$0x14.getEditText().setText("");
        break;
        }
        case 19:
            net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity.onPeopleLoaded((net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity) target, (List) o);
        break;
        case 20: {
            CytaTiaUseCase this$0x15 = (CytaTiaUseCase) target;
            Unit it = (Unit) o;
            Intrinsics.checkNotNullParameter(this$0x15, "this$0");
            // Marks the exchange state as SUCCESS on the target's holder.
            this$0x15.repositoryHolder.setState(ExchangeState.SUCCESS);
        break;
        }
        case 21:
            net.dorviria.component.main.news.NewsDetailEventAttendedActivity.handleNewsClick((net.dorviria.component.main.news.NewsDetailEventAttendedActivity) target, (JsonNode) o);
        break;
        case 22:
            net.dorviria.component.main.ui.main.MainActivity.startActivityOnResult((net.dorviria.component.main.ui.main.MainActivity) target, (Boolean) o);
        break;
        case 23: {
            ContactListViewModel this$0x17 = (ContactListViewModel) target;
            ContactSortOrder it = (ContactSortOrder) o;
            Intrinsics.checkNotNullParameter(this$0x17, "this$0");
            ContactListAdapter contactListAdapter = this$0x17.personStore;
            // The adapter flag is true for every sort order except EXCHANGED_DATE; sections are
            // rebuilt at once so the new flag shapes them.
            contactListAdapter.enabled = (it != ContactSortOrder.EXCHANGED_DATE);
            contactListAdapter.rebuildSections();
        break;
        }
        case 24: {
            ContactListAdapter this$0x18 = (ContactListAdapter) target;
            ItemList.Change it = (ItemList.Change) o;
            int i18 = ContactListAdapter.DEFAULT_VIEW_TYPE;
            Intrinsics.checkNotNullParameter(this$0x18, "this$0");
            // Sections are rebuilt before notifyDataSetChanged so the redraw reads the new
            // sections.
            this$0x18.rebuildSections();
            this$0x18.notifyDataSetChanged();
        break;
        }
        case 25: {
            net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder viewHolder2 = (net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder) target;
            Integer integer = (Integer) o;
            Intrinsics.checkNotNullParameter(viewHolder2, "$viewHolder");
            TextView textView = (TextView) viewHolder2.followingPersonCount.getValue();
            Intrinsics.checkNotNullExpressionValue(textView, "<get-followingPersonCount>(...)");
            TextView textView2 = textView;
            Intrinsics.checkNotNullExpressionValue(integer, "count");
            // Chooses the plural form from the count; the Integer must be non-null to unbox.
            TextViewHelper.setPluralText(textView2, net.eightapp.R.plurals.feed_title_following_user, integer.intValue());
        break;
        }
        case 26:
            net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment.onSendStateChanged((net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment) target, (UseCase.UseCaseEvent) o);
        break;
        case 27:
            net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity.handleRestoreStatus((net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity) target, (LoadLatestPremiumContractStatusUseCase.LatestPremiumContractStatus) o);
        break;
        case 28:
            net.dorviria.component.myPage.ui.MyIconActivity.onIconStateChanged((net.dorviria.component.myPage.ui.MyIconActivity) target, (Option) o);
            // Returns instead of breaking; the effect matches, since nothing follows the switch.
            return;
        default:
            // Also reached for opcode 18 and every value above 28, all of which restore the
            // fragment's scroll state with the adapter value.
            net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment.restoreScrollState((net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment) target, (MyPageTaltaTiaAdapter) o);
        break;
        }
    }

    /**
     * Runs the Function handler for opcode; cases 0 and 1 share identical logic and every other
     * value builds the recent-person list.
     */
    @Override
    public Object apply(Object o) {
        switch (opcode) {
        case 0: {
            GatedList gatedList = (GatedList) target;
            ItemList.Change it = (ItemList.Change) o;
            Intrinsics.checkNotNullParameter(gatedList, "this$0");
            // Ignores the change details and reports whether the gated list holds any item now,
            // for example size 0 gives false.
            return Boolean.valueOf(gatedList.getSize() > 0);
        }
        case 1: {
            GatedList gatedList2 = (GatedList) target;
            ItemList.Change it2 = (ItemList.Change) o;
            Intrinsics.checkNotNullParameter(gatedList2, "this$0");
            return Boolean.valueOf(gatedList2.getSize() > 0);
        }
        default: {
            PersonCardList this$0 = (PersonCardList) target;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Object result;
            // Only an empty search query yields recent people; any non-empty query yields an empty
            // list.
            if (((CharSequence) this$0.searchQuery.getValue()).length() == 0) {
                PersonDao personDao = this$0.personDao;
                Label.Recently recently = new Label.Recently();
                // Queries people under the Recently label, ordered by last display.
                Partition[] partitions = personDao.queryPartitions(new SQLiteLabel(recently.labelId, ""), PersonDao.OrderBy.LAST_DISPLAY);
                ArrayList persons = new ArrayList();
                // Reads only the partition at index 0, so the query must return at least one
                // partition; people in later partitions are not included.
                for (int i = 0; i < 1; i++) {
                    ArrayList<SQLitePerson> contentList = partitions[i].contentList;
                    Intrinsics.checkNotNullExpressionValue(contentList, "partition.contentList");
                    CollectionHelper.addAll(persons, contentList);
                }
                // Presized to the number of collected people, keeping their query order.
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(persons, 10));
                result = items;
                for (SQLitePerson person : (ArrayList<SQLitePerson>) persons) {
                    Intrinsics.checkNotNullExpressionValue(person, "person");
                    ContactStatus.Companion statusCompanion = ContactStatus.Companion;
                    Card card;
                    // Each person becomes one list item; the status is converted twice from the
                    // same raw value, once for the item and once for its badge, with true passed
                    // to the badge factory.
                    items.add(new RecentlyAccessedPersonListItem(new PersonId(person.id), statusCompanion.from(person.status.getValue()),
                            StatusBadge.Companion.of(statusCompanion.from(person.status.getValue()), true), PersonListFormatter.name(person),
                            (card = person.card).companyName, card.department, card.title,
                            PersonListFormatter.caption(person, this$0.context), PersonListFormatter.imageUrl(person),
                            PersonListFormatter.badge(person), PersonListFormatter.subLabel(person),
                            PersonListFormatter.description(person, this$0.context)));
                }
            } else {
                // The shared empty list is returned as the result for a non-empty query.
                result = EmptyList.INSTANCE;
            }
            return result;
        }
        }
    }
}
