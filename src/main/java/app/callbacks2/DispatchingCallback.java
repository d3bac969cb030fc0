/*
 * Routes Android UI updates, RxJava stream steps and a task continuation through one small object
 * that holds a kind number and two references. The Consumer, Function and SingleOnSubscribe
 * methods each switch on kind, and the same kind number selects unrelated work in each method.
 * Every branch casts target, payload and the incoming argument to the types it expects, so an
 * instance works only with the method and kind it was built for. The fields are final and are set
 * only in the constructor. Branches that touch the card tables wrap their writes in a transaction
 * and announce the change only after the transaction ends. then() ignores kind and records the
 * outcome of a fetch task.
 */
package app.callbacks2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.colleague.MutualAcquaintanceListInfo;
import app.ad2.AdPlacement;
import app.ads.AdBundle;
import app.ui.animation.CardAnimator;
import api.client.ApiProvider;
import api.client.MyCardApi;
import appmodule.ActivityModule;
import billing.BillingDispatchCallback;
import app.cards2.CardStatusUseCase;
import app.chat3.MessageHistoryLoader;
import app.chat3.ReadMessagesAction;
import app.chat4.ChatMemberSelectionActions;
import app.chat4.MessageId;
import common.CardRequest;
import app.deeplink.DateFormatter;
import app.database.SqlDatabase;
import app.database.SqlStatement;
import datasource.CardDataSource;
import fenbera.ui.DatePickerBinder;
import app.rx.dispatch.IndexedErrorMapper;
import app.rx.dispatch.RequestIdMapper;
import eventpreview.EventPreviewUseCase;
import welrerio.exchange.ExchangeAction;
import welrerio.exchange.ExchangeResult;
import app.velroren.RecommendedFenraBexItem;
import app.image.glide.ImageLoadHelper;
import image.ImageLoader;
import image.loadable.LoadableImage;
import app.domain.usecase.JsonImporter;
import app.card.JsonNodeExtensionsKt;

import kotlin.NoWhenBranchMatchedException;

import app.listeners.MultiClickListener;
import app.model.ContactRecord;
import app.model.MessageRecord;
import app.ui2.BottomTabController;
import app.ui2.IconBinder;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.onboarding.CareerDate;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.usecase.OAuthUseCase;
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder;

import onair.EventPreviewMapper;
import core.option.None;
import core.option.Option;
import core.option.Some;
import app.person2.PersonIdRawValueRepository;
import app.chat2.PersonFlagUseCase;
import post.item.binding.RecommendedFenraBexPostItemBinder;
import eventpreview2.EventPreviewState;
import eventpreview2.PreviewStatus;
import requirement.HiringRequirementUseCase;
import app.cache.welrerio.MeldeTraReceiveUseCase;
import app.search2.SearchResultBadge;
import app.search.badge.PersonSearchTabBadgeController;
import app.client.ExchangingPerson;
import app.client.SmartExchangeRepository;
import app.exchange.token.SmartExchangeToken;
import app.view.NotificationHelper2;
import app.view.UiUtils;

public final class DispatchingCallback implements i4.a_2, io.reactivex.rxjava3.core.SingleOnSubscribe, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Selects the branch inside whichever callback method runs; for example kind 2 means the
     * bottom-tab badge in accept but the tagged message history in apply.
     */
    public final int kind;
    /**
     * First constructor argument, cast in each branch to the object that does the work, such as a
     * use case, view or controller.
     */
    public final Object target;
    /**
     * Second constructor argument, cast in each branch to the extra value it needs; a mismatch
     * with target or kind fails with ClassCastException only when the callback runs.
     */
    public final Object payload;

    /**
     * Consumer entry point: kinds 0 to 8 have their own branches and any other kind renders the
     * recommended items into a post view holder.
     */
    @Override
    public void accept(Object arg) {
        int kind = this.kind;
        boolean hasBadgeView = false;
        switch (kind) {
            case 0: {
                // Saves a new order of profile cards: ids keeps the list's order, and one CardId
                // from the list is passed separately as primaryCardId.
                SaveTaltaTiaUseCase self = (SaveTaltaTiaUseCase) this.target;
                List cardIds = (List) this.payload;
                CardDataSource taltaTiaMapper = self.taltaTiaMapper;
                CardSqliteDataSource source = (CardSqliteDataSource) taltaTiaMapper.source;
                // The capacity only presizes the list; the loop below appends one id per CardId.
                ArrayList<Long> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cardIds, 10));
                Iterator iterator = cardIds.iterator();
                while (iterator.hasNext()) {
                    ids.add(Long.valueOf(((CardId) iterator.next()).value));
                }
                long primaryCardId = ((CardId) id.n_2.U(cardIds)).value;
                SqlDatabase db = source.databaseHelper.getDatabase();
                // The finally block always ends the transaction, so when the update throws, the
                // exception propagates and the change notification below never fires.
                try {
                    db.beginTransaction();
                    source.updateDisplayOrderAndPrimary(db, ids, primaryCardId);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Listeners hear about the reordered profile cards only after the transaction has
                // ended, and then the current user's person row is updated.
                source.emitChanges(Card.CardKind.Profile, ids);
                ((PersonDao) taltaTiaMapper.personDao).updatePerson(new PersonId(((PersonIdRawValueRepository) taltaTiaMapper.personIdRepository).getValue()));
                return;
            }
            case 1: {
                IconBinder self = (IconBinder) this.target;
                ImageView imageView = (ImageView) this.payload;
                IconBinder.IconInfo it = (IconBinder.IconInfo) arg;
                self.bindIcon(imageView, it);
                return;
            }
            case 2: {
                // Shows or hides the badge on the career tab according to the Boolean the stream
                // delivers.
                BottomTabController self = (BottomTabController) this.target;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.payload;
                Boolean isNeedWelriNorBadgeDisplay = (Boolean) arg;
                self.setBadgeVisible(bottomNavigationView, R.id.bottomtab_career, isNeedWelriNorBadgeDisplay);
                return;
            }
            case 3: {
                MutualAcquaintanceListDialogFragment.bindHeaderAndList((TextView) this.target, (MutualAcquaintanceListDialogFragment) this.payload, (MutualAcquaintanceListInfo) arg);
                return;
            }
            case 4: {
                // Badges the second search tab, but only when the pager has more than two pages;
                // with 2 pages nothing happens, with 3 the tab at index 1 is looked up.
                PersonSearchTabBadgeController self = (PersonSearchTabBadgeController) this.target;
                TabLayout tabLayout = (TabLayout) this.payload;
                SearchResultBadge searchResultBadge = (SearchResultBadge) arg;
                int intentContinuation = self.pagerAdapter.getCount();
                if (intentContinuation > 2) {
                    hasBadgeView = true;
                }
                if (hasBadgeView) {
                    // A missing tab, custom view or count_badge view is skipped quietly and leaves
                    // the badge unbound.
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    View it = tab != null ? tab.getCustomView() : null;
                    TextView subMap2 = it != null ? (TextView) it.findViewById(R.id.count_badge) : null;
                    if (subMap2 != null) {
                        self.bindBadge(subMap2, searchResultBadge);
                    }
                }
                return;
            }
            case 5: {
                QuickScanFragment.handleCardAnimation((QuickScanFragment) this.target, (CardAnimator) this.payload, (Integer) arg);
                return;
            }
            case 6: {
                // Writes the picked date into the text view, formatted with the binder's context.
                TextView subMap2 = (TextView) this.target;
                DatePickerBinder this$0 = (DatePickerBinder) this.payload;
                Date it = (Date) arg;
                subMap2.setText(DateFormatter.format(it, this$0.context));
                return;
            }
            case 7: {
                UploadProfileCardSettingsSecondPastFragment.setToDateText((TextView) this.target, (UploadProfileCardSettingsSecondPastFragment) this.payload, (CareerDate) arg);
                return;
            }
            case 8: {
                // The bitmap is on the image view before the callback runs, so the callback sees
                // the view already showing it.
                ImageView imageView = (ImageView) this.target;
                kotlin.jvm.functions.Function1 this$0 = (kotlin.jvm.functions.Function1) this.payload;
                Bitmap bitmap = (Bitmap) arg;
                imageView.setImageBitmap(bitmap);
                this$0.invoke(bitmap);
                return;
            }
            default: {
                // Rebuilds the post's item list from the delivered list of recommended items.
                RecommendedFenraBexPostItemViewHolder viewHolder = (RecommendedFenraBexPostItemViewHolder) this.target;
                RecommendedFenraBexPostItemBinder this$0 = (RecommendedFenraBexPostItemBinder) this.payload;
                List list = (List) arg;
                // Clearing first keeps rows from earlier emissions from stacking up when the same
                // holder is bound again.
                viewHolder.getItemList().removeAllViews();
                // Each item that comes out of id.n_2.o0(list, 5) gets one freshly inflated row.
                for (Iterator iterator = id.n_2.o0(list, 5).iterator(); iterator.hasNext();) {
                    RecommendedFenraBexItem item = (RecommendedFenraBexItem) iterator.next();
                    // Inflated without attaching; the row is added to the list only after it is
                    // filled, at the end of the loop body.
                    View view = UiUtils.inflateView(viewHolder.getItemList(), R.layout.post_item_recommended_hiring_requirement, false);
                    Option<RecommendedFenraBexItem.RecommendedItemContent> content = item.content;
                    // Some hides the curtain and fills the row; None shows the curtain over the
                    // row, whose texts, image and click listener stay unset.
                    if (content instanceof Some) {
                        view.findViewById(R.id.curtain).setVisibility(View.GONE);
                        RecommendedFenraBexItem.RecommendedItemContent itemContent = (RecommendedFenraBexItem.RecommendedItemContent) ((Some) content).value;
                        ((TextView) view.findViewById(R.id.message)).setText(itemContent.message);
                        ((TextView) view.findViewById(R.id.company_name)).setText(itemContent.companyName);
                        ((TextView) view.findViewById(R.id.description)).setText(itemContent.title);
                        ImageView image = (ImageView) view.findViewById(R.id.image);
                        Object tag = image.getTag();
                        // Cancel a load still attached to a recycled image view.
                        ImageLoader.ImageResponse it = tag instanceof ImageLoader.ImageResponse ? (ImageLoader.ImageResponse) tag : null;
                        if (it != null) {
                            it.clear();
                        }
                        LoadableImage loadableImage = itemContent.image.getOrNull();
                        if (loadableImage == null) {
                            image.setImageResource(R.drawable.pa_hiring_no_image);
                        } else {
                            // The load response goes into the tag so that the next bind of this
                            // view can find it and cancel it.
                            image.setTag(ImageLoadHelper.loadImageWithPlaceholder(this$0.imageLoader, loadableImage, image, null, null));
                        }
                        view.setOnClickListener(new MultiClickListener(this$0, itemContent, 24));
                    } else if (Objects.equals(content, None.NONE)) {
                        view.findViewById(R.id.curtain).setVisibility(View.VISIBLE);
                    }
                    // The row is appended in both cases, so the list keeps one row per item.
                    viewHolder.getItemList().addView(view);
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        int intentContinuation3 = this.kind;
        switch (intentContinuation3) {
            case 0: {
                AdBundle self = (AdBundle) this.target;
                AdPlacement adPlace = (AdPlacement) this.payload;
                String requestId = (String) arg;
                // Turns the ad placement into the numeric code fetchAds takes; for example
                // COMPANIES gives 3 and NOTIFICATIONS gives 2.
                int intentContinuation2 = 0;
                switch (adPlace) {
                    case FEED:
                        intentContinuation2 = 1;
                        break;
                    case COMPANIES:
                        intentContinuation2 = 3;
                        break;
                    case NOTIFICATIONS:
                        intentContinuation2 = 2;
                        break;
                    default:
                        // A placement without its own case stops the mapping here with an
                        // exception instead of fetching with code 0.
                        throw new NoWhenBranchMatchedException();
                }
                // Fetches ads for the current person with the request id from the stream, then
                // maps the result together with that same request id.
                io.reactivex.rxjava3.core.Single singleAdSource = self.adSource.fetchAds(intentContinuation2, ((PersonId) self.adMapper.getValue()).value, requestId, 2);
                RequestIdMapper mapper = new RequestIdMapper(requestId, 1);
                return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(singleAdSource, mapper);
            }
            case 1: {
                CardStatusUseCase statusUseCase = (CardStatusUseCase) this.target;
                CardId cardId = (CardId) this.payload;
                ObjectNode it = (ObjectNode) arg;
                // Builds the card API from the status provider on each call, then sends the
                // ObjectNode as the new job status for the card in payload.
                MyCardApi api = (MyCardApi) ApiProvider.create(statusUseCase.statusProvider, null, 1, null);
                return api.changeJobStatus(cardId.getValue(), new CardRequest(it)).k(kotlin.Unit.INSTANCE);
            }
            case 2: {
                // The stream argument is unused; the room comes from payload and its messages are
                // read from the store on each call.
                MessageHistoryLoader self = (MessageHistoryLoader) this.target;
                RoomId roomId = (RoomId) this.payload;
                Iterable records = (List<? extends MessageRecord>) self.store.load(new ReadMessagesAction(roomId));
                ArrayList tagged = new ArrayList<>();
                // Only messages with at least one tag go on to a history load.
                for (Object record : records) {
                    if (!((MessageRecord) record).getTags().isEmpty()) {
                        tagged.add(record);
                    }
                }
                io.reactivex.rxjava3.core.Single single;
                // With no tagged messages the result is a Single of Unit, and zip is never called
                // with an empty list.
                if (tagged.isEmpty()) {
                    single = io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
                } else {
                    ArrayList listOfSingles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tagged, 10));
                    for (MessageRecord message : (ArrayList<MessageRecord>) tagged) {
                        String text = message.getText();
                        MessageId messageId = new MessageId(text);
                        // Each load uses the message text as the message id and the phone of the
                        // first tag's contact as the URL.
                        Object obj1 = message.getTags().first();
                        String obj2 = ((ContactRecord) obj1).getPhone();
                        PublishedRequirementUrl url = new PublishedRequirementUrl(obj2);
                        listOfSingles.add(self.scheduler.loadHistory(roomId, messageId, url));
                    }
                    // Combines all history loads into one Single through
                    // IndexedErrorMapper.ZIPPER.
                    single = io.reactivex.rxjava3.core.Single.zip(listOfSingles, IndexedErrorMapper.ZIPPER);
                }
                return single;
            }
            case 3: {
                MeldeTraReceiveUseCase self = (MeldeTraReceiveUseCase) this.target;
                // Ignores the stream argument and dispatches a GotoReceived action built from the
                // person id, person kind, token id and virtual card of the success result in
                // payload.
                ExchangeResult.Success result = (ExchangeResult.Success) this.payload;
                self.tokenStore.dispatch(new ExchangeAction.GotoReceived(result.personId, result.personKind, result.tokenId, result.welrerioVirtualCard));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                SmartExchangeRepository self = (SmartExchangeRepository) this.target;
                SmartExchangeToken token = (SmartExchangeToken) this.payload;
                Option it = (Option) arg;
                // Builds the user's own exchanging person from the profile fields, marked pending
                // with the token from payload; the Option from the stream is the final argument.
                long id = self.myProfile.getPersonId();
                ExchangingPerson.ExchangeStatus.PendingStatus profile = new ExchangingPerson.ExchangeStatus.PendingStatus(token);
                String name = self.myProfile.getFullName();
                String company = self.myProfile.getCompanyName();
                String department = self.myProfile.getDepartment();
                String title = self.myProfile.getTitle();
                ExchangingPerson mapSome = new ExchangingPerson(id, profile, name, company, department, title, it);
                return mapSome;
            }
            case 5: {
                OAuthUseCase self = (OAuthUseCase) this.target;
                kotlin.Pair str1 = (kotlin.Pair) this.payload;
                String it3 = (String) arg;
                // Stores account data from the string the stream delivers together with the two
                // values held by the pair in payload, then emits Unit.
                self.accountManager.setAccountData(it3, (String) str1.s, (String) str1.t);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                EventPreviewUseCase self = (EventPreviewUseCase) this.target;
                EventId eventId = (EventId) this.payload;
                PreviewStatus it = (PreviewStatus) arg;
                io.reactivex.rxjava3.core.Observable flatMap;
                // Three statuses emit a single matching state; only EventPreview stays subscribed
                // to the repository and maps each event update.
                switch (it) {
                    case Loading:
                        flatMap = io.reactivex.rxjava3.core.Observable.just(EventPreviewState.Loading.INSTANCE);
                        break;
                    case Deleted:
                        flatMap = io.reactivex.rxjava3.core.Observable.just(EventPreviewState.Deleted.INSTANCE);
                        break;
                    case NetworkError:
                        flatMap = io.reactivex.rxjava3.core.Observable.just(EventPreviewState.NetworkError.INSTANCE);
                        break;
                    case EventPreview: {
                        // The repository's Flowable is converted to an Observable so that every
                        // branch returns the same stream type.
                        io.reactivex.rxjava3.core.Flowable events = self.eventRepository.observe(eventId);
                        io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher flowable = new io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher<>(events);
                        EventPreviewMapper mapper = new EventPreviewMapper(self, 9);
                        flatMap = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(flowable, mapper);
                        break;
                    }
                    default:
                        // A status outside these four cases throws instead of returning a stream.
                        throw new NoWhenBranchMatchedException();
                }
                return flatMap;
            }
            default: {
                // Fetches the requirement behind the URL in payload; the stream argument is
                // ignored.
                HiringRequirementUseCase self = (HiringRequirementUseCase) this.target;
                PublishedRequirementUrl fenraBexUrl = (PublishedRequirementUrl) this.payload;
                return self.repo.fetch(fenraBexUrl);
            }
        }
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        int intentContinuation2 = this.kind;
        switch (intentContinuation2) {
            case 1: {
                // Imports the my_card object from JSON as the user's profile card and emits its
                // card id.
                JsonImporter self = (JsonImporter) this.target;
                JsonNode json = (JsonNode) this.payload;
                JsonNode mCard = JsonNodeExtensionsKt.getObject(json, "my_card");
                long id = JsonNodeExtensionsKt.getLong(mCard, "id");
                long personId = JsonNodeExtensionsKt.getLong(mCard, "person_id");
                int displayOrder = JsonNodeExtensionsKt.getInt(mCard, "display_order");
                mCard.get("created_at").asText();
                mCard.get("updated_at").asText();
                // Whether the person row exists is checked before the transaction, and the answer
                // decides the insert or update after it.
                boolean needPerson = self.personStore.find(personId, false) == null;
                SqlDatabase db = self.cardStore.getDatabaseHelper().getDatabase();
                Cursor cursor = null;
                Card.CardKind cardKind;
                try {
                    db.beginTransaction();
                    // Only a card with display order 1 resets the person summary and pushes the
                    // existing profile cards back.
                    if (displayOrder == 1) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("FIRST_CARD_ID", Long.valueOf(id));
                        contentValues.put("FIRST_CARD_FULL_NAME", "");
                        contentValues.put("FIRST_CARD_FULL_NAME_READING", "");
                        contentValues.put("FIRST_CARD_COMPANY_NAME", "");
                        contentValues.put("FIRST_CARD_COMPANY_NAME_READING", "");
                        contentValues.put("FIRST_CARD_ENTRY_STATUS", Integer.valueOf(20));
                        // Updates every person row of kind 0; when no row matches, the same values
                        // plus the person id and kind are inserted as a new row.
                        int intentContinuation = db.update("PERSONS", contentValues, "PERSON_KIND=0", null);
                        if (intentContinuation == 0) {
                            contentValues.put("PERSON_ID", Long.valueOf(personId));
                            contentValues.put("PERSON_KIND", Integer.valueOf(0));
                            db.insert("PERSONS", contentValues);
                        }
                        // Reads the existing profile card ids in their current display order,
                        // before the new card is written.
                        cursor = db.query("CARDS", new String[]{"CARD_ID"}, "CARD_KIND=0", null, "DISPLAY_ORDER");
                        if (cursor.getCount() < 1 && Objects.equals("release", "release")) {
                            NotificationHelper2.logAppsFlyerEvent(self.context, "add_eight_card");
                        }
                        // Shift the existing profile cards behind the new first card.
                        if (cursor.moveToFirst()) {
                            // Numbering starts at 2 and keeps the current order; existing orders
                            // 1, 2 and 5 become 2, 3 and 4.
                            int index = 2;
                            do {
                                long cardId = cursor.getLong(cursor.getColumnIndex("CARD_ID"));
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("DISPLAY_ORDER", Integer.valueOf(index));
                                db.update("CARDS", contentValues2, "CARD_KIND=0 AND CARD_ID = ?", new String[]{String.valueOf(cardId)});
                                index++;
                            } while (cursor.moveToNext());
                        }
                    }
                    // The replace statement runs after the shifting, so a row with the same key is
                    // overwritten by the imported card.
                    SqlStatement stmt = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
                    CardSqliteDataSource.CardStore cardStore = CardSqliteDataSource.Companion.getStore();
                    cardKind = Card.CardKind.Profile;
                    cardStore.insertCardFromJson(stmt, mCard, cardKind);
                    // Profile photo data is deleted in the same transaction as the card write.
                    db.delete("PHOTODATA", "CARD_KIND = 0", null);
                    db.setTransactionSuccessful();
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    db.endTransaction();
                    // rethrow passes the original throwable on unchanged, checked ones included,
                    // and lets this line read as a throw so the branch visibly ends.
                    throw rethrow(th);
                }
                // Success path: cursor closed and transaction ended with its writes kept, before
                // anyone is notified.
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                // Listeners hear about the single profile card only after the transaction has
                // ended.
                self.cardStore.emitSingleChange(cardKind, id);
                // needPerson was measured before the transaction, so a person missing at the start
                // is inserted even if the PERSONS write above added a row.
                if (needPerson) {
                    self.personStore.insertPerson(new PersonId(personId));
                } else {
                    self.personStore.updatePerson(new PersonId(personId));
                }
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(Long.valueOf(id));
                return;
            }
            case 2: {
                // Removes the person in payload through the chat member repository and emits Unit;
                // a throw from removePerson leaves the Single without a value.
                PersonFlagUseCase self = (PersonFlagUseCase) this.target;
                PersonId personId = (PersonId) this.payload;
                ((ChatMemberSelectionActions) self.repo).removePerson(personId);
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                // Passes the emitter and the activity module, wrapped in a
                // BillingDispatchCallback, to the billing client; this method itself emits
                // nothing.
                BillingClient billingClient = (BillingClient) this.target;
                ActivityModule self = (ActivityModule) this.payload;
                billingClient.c(new BillingDispatchCallback(emitter, self, 4));
                return;
            }
        }
    }

    @Override
    public Object then(i4.g_2 task) {
        ConfigFetchHandler this$0 = (ConfigFetchHandler) this.target;
        Date fetchTime = (Date) this.payload;
        // When task.o() is true, the status -1 and the fetch time from payload go into one apply.
        if (task.o()) {
            ConfigMetadataClient metadataClient = this$0.g;
            synchronized (metadataClient.b) {
                // Each write happens while holding metadataClient.b, so edits from concurrent
                // threads do not interleave.
                final SharedPreferences.Editor it = metadataClient.a.edit().putInt("last_fetch_status", -1);
                it.putLong("last_fetch_time_in_millis", fetchTime.getTime());
                it.apply();
            }
        } else {
            // Otherwise the status depends on the exception; with no exception nothing is written,
            // and the fetch time stays as it was.
            Exception taskException = task.j();
            if (taskException != null) {
                // A throttled fetch stores status 2.
                if (taskException instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadataClient = this$0.g;
                    synchronized (metadataClient.b) {
                        final SharedPreferences.Editor it2 = metadataClient.a.edit().putInt("last_fetch_status", 2);
                        it2.apply();
                    }
                } else {
                    // Any other exception stores status 1.
                    ConfigMetadataClient metadataClient = this$0.g;
                    synchronized (metadataClient.b) {
                        final SharedPreferences.Editor it3 = metadataClient.a.edit().putInt("last_fetch_status", 1);
                        it3.apply();
                    }
                }
            }
        }
        // Returned unchanged, so failures still reach whoever waits on the chained task.
        return task;
    }

    /**
     * Takes target first, payload second and kind last, which is a different order from the field
     * declarations.
     */
    public DispatchingCallback(Object arg1, Object arg2, int intentContinuation) {
        this.kind = intentContinuation;
        this.target = arg1;
        this.payload = arg2;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
