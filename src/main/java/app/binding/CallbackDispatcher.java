/*
 * Lets one class stand in for many small reactive and UI callbacks. Each instance pairs a target
 * object with an integer kind. Every interface method (accept, test, the one-, two- and
 * four-argument apply, the three subscribe variants, onRefresh, onResult and b) casts target, and
 * usually its argument, to the types that method's branch for kind expects, then runs that body.
 * Kind numbers are read separately by each method: kind 21 updates an empty-state text in accept
 * but builds skill tag rows in the two-argument apply. A kind/target pair that does not match the
 * method actually invoked fails with ClassCastException at the first cast. Several methods ignore
 * kind and always use one target type.
 */
package app.binding;

import io.reactivex.rxjava3.disposables.Disposable;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCall;
import callbacks.ResultListener;
import app.sync2.StartLoadingStatus;
import app.welrinor.WelriNorLoader;
import app.chat.FenraBexPreviewList;
import checks.Checks;
import app.ui.listener.ClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import company.list.CompanyListAdapter2;
import app.search.CompanyNetworkSearchSuggestions;
import app.search.ThreadedRepositorySearch;
import company.connection.ConnectionObservable;
import usecase.DailyRefreshUseCase;
import disposablehelpers.DisposableHelper;
import disposablehelpers.SequentialDisposable;
import edit.TextEditViewModel;
import eventlog.DroppedEvent;
import eventstore.EventStore;
import app.exchange.token.ExchangeRequest;
import app.exchange.token.ExchangeResult;
import flowable.FlowableCreate;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;
import images.ImageSource;
import app.deeplink.ImageScaler;
import app.items.ConcatenatedList;
import app.items.ItemList;
import app.items.ObservableValueList;
import person.label.PersonLabelCounter;
import labeldata.LabelListItems;
import kotlin.Unit;
import loaders.Loader;
import app.loyalty.LoyalUserStatus;
import memofilter.MemoEventFilter;
import app.sqlite.MemoStore;
import app.sqlite.SQLiteMemo;
import app.search.network.NetworkSearchUseCase;
import observable.ObservableCreate;
import ocr2.OCRResult;
import onboarding.profile.AccountPresenter;
import onboarding.profile.NameMailPresenter;
import onboarding.profile.PhotoPresenter;
import core.option.None;
import core.option.Option;
import core.option.Some;
import app.contact.card.PersonCountSource;
import app.person.detail.PersonDetailStore;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import app.person2.PersonProfile;
import profilesections.ProfileSection;
import reactive.FlowableEmitter;
import reactive.ObservableEmitter;
import reactive.ObservableOnSubscribe;
import reactive.SingleEmitter;
import reactive.SingleOnSubscribe;
import realmcaps.AndroidCapabilities;
import app.model5.SingleEmitterRealmListener;
import reflect.KProperty;
import fenbera.ui.SequentialFenbeRaBinder;
import callback.JsonResultListener;
import callback.JsonStateListener;
import single.SingleCreate;
import skillrows.SkillTagRow;
import app.mapping.GalriLia;
import app.person.tags.PersonProfileTagsSource;
import app.dispatch5.UseCase;
import app.userstatus.UserStatus;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.realm.BaseRealm;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import net.eightapp.R;
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import net.dorviria.common.ui.views.RecyclerViewEmptySupport;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment;
import net.dorviria.component.main.ui.main.company.CompanyFragment;
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;
import net.dorviria.component.main.ui.main.contact.ContactsPagerAdapter;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.MyPageAdapter;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.settings.SecurityFragment;
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.datasource.sqlite.CardSource;
import net.dorviria.datasource.sqlite.PhotoData;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;
import net.dorviria.domain.skill.SkillTagName;
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity;
import net.openid.appauth.AuthorizationException;

public final class CallbackDispatcher
        implements Consumer, EventStore.Function, ObservableOnSubscribe, Predicate,
        SwipeRefreshLayout.OnRefreshListener, ResultListener, SingleOnSubscribe, BiFunction, Function4,
        net.openid.appauth.b_2.b_3 {
    // Selects which callback body runs; the same value is shared by all interface methods.
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must be what the invoked method's branch
     * for kind casts it to, or the cast throws.
     */
    public final Object target;

    /**
     * Consumer entry point: o is the emitted value, and each branch casts both target and o to the
     * types that kind expects.
     */
    @Override
    public void accept(Object o) {
        // Any kind not listed falls to the default branch, which assumes a WelriNorLoader target
        // and a UserStatus value.
        switch (this.kind) {
            case 0:
                CompanyFragment.logOneTimeActionOnResume((CompanyFragment) this.target, (Option) o);
                return;
            case 1:
                CompanyPersonListActivity.setCountText((TextView) this.target, (Integer) o);
                return;
            // Only tells the adapter to rebind; the list is cast but not handed to the adapter
            // here.
            case 2:
                ContactsPagerAdapter contactsPagerAdapter = (ContactsPagerAdapter) this.target;
                List list = (List) o;
                contactsPagerAdapter.notifyDataSetChanged();
                return;
            // Stores the typed text on the view model, then pushes whether it differs from the
            // saved state's text. For example, with "abc" saved, typing "abd" pushes true and
            // typing back to "abc" pushes false.
            case 3:
                LatestDorviRiaConfirmActivity.onDismissFinished((LatestDorviRiaConfirmActivity) this.target, (UseCase.UseCaseEvent) o);
                return;
            case 4:
                TextEditViewModel textEditViewModel = (TextEditViewModel) this.target;
                CharSequence charSequence = (CharSequence) o;
                String text = textEditViewModel.text = charSequence.toString();
                textEditViewModel.changed.accept(!Checks.areEqual(text, textEditViewModel.savedState.getValue().text));
                return;
            // The selection is set after setText so that it uses the new length: setting "hello"
            // puts the cursor at 5, after the last character.
            case 5:
                EditText editText = (EditText) this.target;
                String str = (String) o;
                editText.setText(str);
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                return;
            // Writes the list through the delegated property at index 0 of the adapter's
            // delegated-properties array, so the property's setter logic runs rather than a plain
            // field write.
            case 6:
                MyPageAdapter myPageAdapter = (MyPageAdapter) this.target;
                List list2 = (List) o;
                KProperty<Object>[] kPropertyArr = MyPageAdapter.$$delegatedProperties;
                myPageAdapter.items.setValue(MyPageAdapter.$$delegatedProperties[0], list2);
                return;
            case 7:
                OtherSettingsFragment.startLaunchIntent((OtherSettingsFragment) this.target, (UseCase.UseCaseEvent.Success) o);
                return;
            case 8:
                SecurityFragment.applySwitchState((Switch) this.target, (Boolean) o);
                return;
            case 9:
                EventEntryDialogFragment.handleAttendResult((EventEntryDialogFragment) this.target, (UseCase.UseCaseEvent) o);
                return;
            // Fills the name and mail fields from the OCR result and puts each cursor at the end.
            // Both ocrResult.name and ocrResult.mailAddress must be non-null, because their
            // lengths are read. The yes button is wired only after the fields are filled.
            case 10:
                NameMailPresenter nameMailPresenter = (NameMailPresenter) this.target;
                OCRResult ocrResult = (OCRResult) o;
                EditText nameEdit = nameMailPresenter.getNameEdit();
                String str2 = ocrResult.name;
                nameEdit.setText(str2);
                nameEdit.setSelection(str2.length());
                EditText mailEdit = nameMailPresenter.getMailEdit();
                String str3 = ocrResult.mailAddress;
                mailEdit.setText(str3);
                mailEdit.setSelection(str3.length());
                ((View) nameMailPresenter.yesButton.getValue()).setOnClickListener(new ClickListener(nameMailPresenter, 13));
                return;
            // None shows the placeholder drawable and Some shows the bitmap it holds; any other
            // Option leaves the image unchanged.
            case 11:
                PhotoPresenter photoPresenter = (PhotoPresenter) this.target;
                Option option = (Option) o;
                if (Checks.areEqual(option, None.NONE)) {
                    photoPresenter.photo.setImageResource(R.drawable.icon_user_no_image_light_gray);
                    return;
                }
                if (option instanceof Some) {
                    photoPresenter.photo.setImageBitmap((Bitmap) ((Some) option).value);
                }
                return;
            // The label colour comes from pickColor applied to the emitted flag.
            case 12:
                AccountPresenter accountPresenter = (AccountPresenter) this.target;
                Boolean bool = (Boolean) o;
                Date date = AccountPresenter.defaultBirthDate;
                TextView textView = accountPresenter.passwordLabel;
                textView.setTextColor(accountPresenter.pickColor(bool.booleanValue()));
                return;
            case 13:
                InternationalSelectCountryActivity.onCountryCodeChanged((InternationalSelectCountryActivity) this.target, (String) o);
                return;
            case 14:
                MutualAcquaintanceListDialogFragment.onMutualAcquaintancesLoaded((MutualAcquaintanceListDialogFragment) this.target, (List) o);
                return;
            case 15:
                PersonDetailOpenLinkRequestMenuFragment.onSessionEvent((PersonDetailOpenLinkRequestMenuFragment) this.target, (UseCase.UseCaseEvent) o);
                return;
            case 16:
                FriendCardDetailActivity.handleSkillTagResult((FriendCardDetailActivity) this.target, (UseCase.UseCaseEvent.Success) o);
                return;
            case 17:
                SharedFriendCardDetailActivity.acceptPersonName((SharedFriendCardDetailActivity) this.target, (String) o);
                return;
            // Kinds 18 and 19 both forward the JSON node unchanged to the listener held by their
            // target.
            case 18:
                CompanyNetworkSearchSuggestions companyNetworkSearchSuggestions = (CompanyNetworkSearchSuggestions) this.target;
                JsonNode jsonNode = (JsonNode) o;
                JsonResultListener jsonResultListener = companyNetworkSearchSuggestions.companyNetworkSearchResultRepository;
                jsonResultListener.accept(jsonNode);
                return;
            case 19:
                ThreadedRepositorySearch threadedRepositorySearch = (ThreadedRepositorySearch) this.target;
                JsonNode jsonNode2 = (JsonNode) o;
                JsonStateListener jsonStateListener = threadedRepositorySearch.repository;
                jsonStateListener.accept(jsonNode2);
                return;
            // Any Unit emission starts a search with an empty query string.
            case 20:
                NetworkSearchUseCase networkSearchUseCase = (NetworkSearchUseCase) this.target;
                Unit unit = (Unit) o;
                networkSearchUseCase.repository.search("");
                return;
            // True shows the company description hint; false shows the no-result message.
            case 21:
                RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) this.target;
                Boolean bool2 = (Boolean) o;
                if (bool2.booleanValue()) {
                    recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_company_description);
                    return;
                } else {
                    recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_no_search_result);
                    return;
                }
            case 22:
                MemoDraftEditActivity.finishOnDone((MemoDraftEditActivity) this.target, (UseCase.UseCaseEvent.Success) o);
                return;
            // Any use-case event, whatever its outcome, finishes the binder's actions.
            case 23:
                SequentialFenbeRaBinder sequentialFenbeRaBinder = (SequentialFenbeRaBinder) this.target;
                UseCase.UseCaseEvent useCaseEvent = (UseCase.UseCaseEvent) o;
                sequentialFenbeRaBinder.actions.finish();
                return;
            case 24:
                PersonLabelCounter personLabelCounter = (PersonLabelCounter) this.target;
                Integer num = (Integer) o;
                personLabelCounter.cachedPersonCount = num;
                return;
            case 25:
                LabelListItems labelListItems = (LabelListItems) this.target;
                List list3 = (List) o;
                labelListItems.items = list3;
                return;
            // Every card emission clears the cached count to null, whatever card arrives.
            case 26:
                PersonCountSource personCountSource = (PersonCountSource) this.target;
                CardSource.SQLiteCard sQLiteCard = (CardSource.SQLiteCard) o;
                personCountSource.cachedCount = null;
                return;
            // Any list change only marks the concatenated list dirty; the change itself is not
            // inspected.
            case 27:
                ConcatenatedList concatenatedList = (ConcatenatedList) this.target;
                ItemList.Change change = (ItemList.Change) o;
                concatenatedList.dirty = true;
                return;
            case 28:
                ObservableValueList.StateHolder stateHolder = (ObservableValueList.StateHolder) this.target;
                Option option2 = (Option) o;
                stateHolder.value = option2;
                return;
            // Reached by every kind not listed above, including negative kinds and kinds above 28.
            // It sets the analytics user id to the decimal string of personId, so 42 becomes "42".
            default:
                WelriNorLoader welriNorLoader = (WelriNorLoader) this.target;
                UserStatus userStatus = (UserStatus) o;
                welriNorLoader.analytics.setUserId(String.valueOf(userStatus.personId));
                return;
        }
    }

    /**
     * Ignores kind. Reads the cursor from its current position to its end and records one dropped
     * event with reason MESSAGE_TOO_OLD per row, taking the int in column 0 and the string in
     * column 1. Always returns null.
     */
    @Override
    public Object apply(Object o) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) o;
        // moveToNext on a fresh cursor moves to the first row, so no row is skipped; an empty
        // cursor records nothing.
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * Ignores kind and the first three arguments apart from casting them. It returns Boolean true
     * only when the emitted sort order is the same instance as the adapter's current sortOrder.
     */
    @Override
    public Object apply(Object o, Object o2, Object o3, Object o4) {
        CompanyListAdapter2 companyListAdapter2 = (CompanyListAdapter2) this.target;
        CardSource.SQLiteCard sQLiteCard = (CardSource.SQLiteCard) o;
        Boolean bool = (Boolean) o2;
        Unit unit = (Unit) o3;
        CompanySortOrder companySortOrder = (CompanySortOrder) o4;
        return companySortOrder == companyListAdapter2.sortOrder;
    }

    /**
     * Kind 21 combines the skill taggings with the profile Option into a list of tag sections.
     * Every other kind ignores both arguments and returns the loader's load() result.
     */
    @Override
    public Object apply(Object o, Object o2) {
        switch (this.kind) {
            case 21:
                PersonProfileTagsSource tagsSource = (PersonProfileTagsSource) this.target;
                List skillTaggings = (List) o;
                Option personProfileOption = (Option) o2;
                // Keeps only the taggings whose ownerId equals the source's personId.
                ArrayList ownTaggings = new ArrayList();
                for (Object item : skillTaggings) {
                    if (Checks.areEqual(((GalriLia) item).ownerId, tagsSource.personId)) {
                        ownTaggings.add(item);
                    }
                }
                // With no profile present the result is an empty list, however many taggings
                // matched.
                PersonProfile personProfile = (PersonProfile) personProfileOption.getOrNull();
                if (personProfile == null) {
                    return EmptyList.INSTANCE;
                }
                // collectionSizeOrDefault uses the size of ownTaggings here, since it is an
                // ArrayList; 10 is only the fallback for non-collections.
                ArrayList tagItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(ownTaggings, 10));
                for (Object item : ownTaggings) {
                    GalriLia galriLia = (GalriLia) item;
                    // The mapping turns the enum ordinal into branch 1 or 2. An ordinal without an
                    // entry reads as 0 and ends in NoWhenBranchMatchedException.
                    int[] kindMapping = PersonProfileTagsSource.WhenMappings.$EnumSwitchMapping$0;
                    String iconUrl;
                    // Branch 1 formats the public icon URL resource and branch 2 the private one,
                    // each with the icon value passed as a Long.
                    switch (kindMapping[galriLia.kind.ordinal()]) {
                        case 1:
                            iconUrl = tagsSource.context.getString(R.string.url_skill_tag_icon_public,
                                    Long.valueOf(galriLia.tag.icon.value));
                            break;
                        case 2:
                            iconUrl = tagsSource.context.getString(R.string.url_skill_tag_icon_private,
                                    Long.valueOf(galriLia.tag.icon.value));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    SkillTagID tagId = galriLia.tag.id;
                    ImageSource.Url icon = new ImageSource.Url(0, iconUrl);
                    boolean selectable;
                    // Branch-1 tags are selectable only on the viewer's own profile (isMine);
                    // branch-2 tags are always selectable.
                    switch (kindMapping[galriLia.kind.ordinal()]) {
                        case 1:
                            selectable = personProfile.isMine;
                            break;
                        case 2:
                            selectable = true;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    SkillTagName tagName = galriLia.tag.name;
                    String nameText = tagName.text;
                    String nameReading = tagName.reading;
                    String description;
                    // A description appears only for branch-1 tags on someone else's profile. On
                    // one's own profile, or for branch-2 tags, it is the empty string.
                    if (!personProfile.isMine) {
                        switch (kindMapping[galriLia.kind.ordinal()]) {
                            case 1:
                                description = tagsSource.context.getString(R.string.skill_public_tag_description);
                                break;
                            case 2:
                                description = "";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        description = "";
                    }
                    SkillTagRow.Item rowItem = new SkillTagRow.Item(tagId, icon, selectable, nameText, nameReading, description);
                    tagItems.add(new ProfileSection.Skills.Tag(rowItem));
                }
                return tagItems;
            default:
                Loader loader = (Loader) this.target;
                return loader.load();
        }
    }

    /**
     * Kind 1 fetches the advertising id info once, emits it and completes. Google Play services
     * does not allow this blocking call on the main thread, so the subscription must run
     * elsewhere. Other kinds emit a downscaled bitmap of the target's photo.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        switch (this.kind) {
            case 1:
                DailyRefreshUseCase dailyRefreshUseCase = (DailyRefreshUseCase) this.target;
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(dailyRefreshUseCase.context);
                ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
                createEmitter.onNext(advertisingIdInfo);
                createEmitter.onComplete();
                return;
            default:
                PhotoData photoData = (PhotoData) this.target;
                SequentialScanViewModel.Companion companion = SequentialScanViewModel.Companion;
                // Uses backPath when it is non-empty and frontPath otherwise; the chosen path must
                // be non-null.
                String str = !TextUtils.isEmpty(photoData.backPath) ? photoData.backPath : photoData.frontPath;
                Checks.checkNotNull(str);
                // This first decode only reads the image bounds into options and allocates no
                // pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(str, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                // Sample size is the longer side divided by 200, rounded by
                // ImageScaler.roundToInt. A 4000x3000 photo gives 20.0, so 20; BitmapFactory
                // rounds this down to a power of two, 16, which yields about 250x188. A value of 1
                // or less decodes at full size.
                options2.inSampleSize = ImageScaler.roundToInt(Math.max(outWidth, outHeight) / 200.0f);
                Bitmap decodeFile = BitmapFactory.decodeFile(str, options2);
                // A null result, for example from an unreadable file, is reported as
                // IllegalArgumentException instead of a value.
                if (decodeFile == null) {
                    ((ObservableCreate.CreateEmitter) emitter).onError(new IllegalArgumentException());
                    return;
                } else {
                    ObservableCreate.CreateEmitter createEmitter2 = (ObservableCreate.CreateEmitter) emitter;
                    createEmitter2.onNext(decodeFile);
                    createEmitter2.onComplete();
                    return;
                }
        }
    }

    /**
     * Ignores kind. It registers a Realm change listener that feeds the flowable emitter, then
     * emits the Realm once right away. The registration checks run first: the capability check
     * rejects threads that cannot receive notifications, and the IllegalStateException stops
     * listener registration, as its message says, for frozen Realms.
     */
    public void subscribe(FlowableEmitter flowableEmitter) {
        BaseRealm realm = (Realm) this.target;
        SingleEmitterRealmListener singleEmitterRealmListener = new SingleEmitterRealmListener(flowableEmitter);
        realm.b();
        ((AndroidCapabilities) realm.w.capabilities).checkCanDeliverNotification("Listeners cannot be used on current thread.");
        if (realm.s) {
            throw new IllegalStateException("It is not possible to add a change listener to a frozen Realm since it never changes.");
        }
        realm.w.realmNotifier.addChangeListener(realm, singleEmitterRealmListener);
        // The runnable built from the Realm and the listener is placed in the emitter's serial
        // disposable, so cancelling the subscription runs it.
        Disposable fromRunnable = Disposable.fromRunnable(new androidx.browser.trusted.c_2(realm, singleEmitterRealmListener, 4));
        SequentialDisposable serial = ((FlowableCreate.BaseEmitter) flowableEmitter).serial;
        DisposableHelper.set(serial, fromRunnable);
        flowableEmitter.onNext(realm);
    }

    /**
     * Ignores kind and forwards the token response and any authorization exception to the
     * activity.
     */
    public void b(net.openid.appauth.f_2 response, AuthorizationException authorizationException) {
        GoogleAuthResultActivity.onTokenResponse((GoogleAuthResultActivity) this.target, response, authorizationException);
    }

    /**
     * Ignores kind and forwards the billing result and list to the activity.
     */
    @Override
    public void onResult(com.android.billingclient.api.e_2 result, List list) {
        PremiumPromoteActivity.handleBillingResponse((PremiumPromoteActivity) this.target, result, list);
    }

    /**
     * Kind 17 saves a LoyalUserStatus holding the current time in milliseconds and 0 as JSON under
     * SHARED_KEY_ROYAL_USER_STATUS, then emits Unit. Every other kind emits the loader's current
     * readState().
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 17:
                ApiCall apiCall = (ApiCall) this.target;
                AppPreferences appPreferences = apiCall.sharedPreferences;
                LoyalUserStatus loyalUserStatus = new LoyalUserStatus(Calendar.getInstance().getTimeInMillis(), 0);
                appPreferences.putString(SharedKey.SHARED_KEY_ROYAL_USER_STATUS, appPreferences.serializer.toJson(loyalUserStatus));
                Unit unit = Unit.INSTANCE;
                ((SingleCreate.Emitter) emitter).onSuccess(unit);
                return;
            default:
                WelriNorLoader welriNorLoader = (WelriNorLoader) this.target;
                StartLoadingStatus startLoadingStatus = welriNorLoader.readState();
                ((SingleCreate.Emitter) emitter).onSuccess(startLoadingStatus);
                return;
        }
    }

    /**
     * Ignores kind; each pull-to-refresh reloads the fragment's contents.
     */
    @Override
    public void onRefresh() {
        WelriNorContentsFragment.refreshContents((WelriNorContentsFragment) this.target);
    }

    /**
     * Predicate entry point. Each branch returns whether obj should pass for its kind, and
     * unlisted kinds fall to the use-case identity check at the end.
     */
    @Override
    public boolean test(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 2:
                return EditMyIconFragment.isDeletePhotoFinished((EditMyIconFragment) this.target, (UseCase.UseCaseEvent) obj);
            case 3:
                FenraBexPreviewList fenraBexPreviewList = (FenraBexPreviewList) this.target;
                RoomId roomId = (RoomId) obj;
                return Checks.areEqual(roomId, fenraBexPreviewList.roomId);
            case 4:
                return FenraBexActivity.isResumed((FenraBexActivity) this.target, (UseCase.UseCaseEvent) obj);
            case 7:
                return InternationalOCRConfirmActivity.matchesSaveResult((InternationalOCRConfirmActivity) this.target, (UseCase.UseCaseEvent) obj);
            case 8:
                return InternationalSelectCountryActivity.isResignSuccess((InternationalSelectCountryActivity) this.target, (UseCase.UseCaseEvent) obj);
            case 9:
                return MemoEditActivity.isCreateEvent((MemoEditActivity) this.target, (UseCase.UseCaseEvent) obj);
            case 10:
                return QuickScanFragment.isChangeAccepted((QuickScanFragment) this.target, (ItemList.Change) obj);
            // Passes only while the photo store is empty; the change itself is not inspected.
            case 11:
                SequentialScanViewModel sequentialScanViewModel = (SequentialScanViewModel) this.target;
                ItemList.Change change = (ItemList.Change) obj;
                SequentialScanViewModel.Companion companion = SequentialScanViewModel.Companion;
                if (sequentialScanViewModel.photoDataStore.getSize() != 0) {
                    z = false;
                }
                return z;
            case 13:
                return MemoDraftEditActivity.isUpdateZalmeVoEvent((MemoDraftEditActivity) this.target, (UseCase.UseCaseEvent) obj);
            case 15:
                PersonId personId = (PersonId) this.target;
                CardEvent.Created created = (CardEvent.Created) obj;
                return Checks.areEqual(created.personId, personId);
            // Compares the receiver id with the request's personId using ==.
            case 16:
                ExchangeRequest exchangeRequest = (ExchangeRequest) this.target;
                ExchangeResult exchangeResult = (ExchangeResult) obj;
                return exchangeResult.receiverPersonId == exchangeRequest.personId;
            // Passes any Realm as long as the observable holds a connection.
            case 19:
                ConnectionObservable connectionObservable = (ConnectionObservable) this.target;
                Realm realm = (Realm) obj;
                return connectionObservable.connection != null;
            // Passes only while the store's data source is SQLITE, whatever the Option holds.
            case 20:
                PersonDetailStore personDetailStore = (PersonDetailStore) this.target;
                Option option = (Option) obj;
                return personDetailStore.dataSource() == PersonDetailStore.Source.SQLITE;
            // Filters memo events down to those that concern the memo id held by the filter. When
            // that id is null, only MemoCleared can pass.
            case 24:
                MemoEventFilter memoEventFilter = (MemoEventFilter) this.target;
                MemoStore.MemoEvent memoEvent = (MemoStore.MemoEvent) obj;
                if (memoEvent instanceof MemoStore.MemoEvent.MemoDeleted) {
                    MemoId memoId = memoEventFilter.memoId;
                    if (memoId != null && ((MemoStore.MemoEvent.MemoDeleted) memoEvent).memo.id == memoId.value) {
                        return true;
                    }
                } else if (memoEvent instanceof MemoStore.MemoEvent.MemoAdded) {
                    List<SQLiteMemo> list = ((MemoStore.MemoEvent.MemoAdded) memoEvent).memos;
                    // An empty added list skips the loop and reaches the final return false.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator<SQLiteMemo> it = list.iterator();
                        while (it.hasNext()) {
                            SQLiteMemo next = it.next();
                            MemoId memoId2 = memoEventFilter.memoId;
                            if (memoId2 != null && next.id == memoId2.value) {
                                return true;
                            }
                        }
                        return false;
                    }
                } else if (memoEvent instanceof MemoStore.MemoEvent.MemoUpdated) {
                    MemoId memoId3 = memoEventFilter.memoId;
                    if (memoId3 != null && ((MemoStore.MemoEvent.MemoUpdated) memoEvent).memo.id == memoId3.value) {
                        return true;
                    }
                } else {
                    // MemoCleared always passes because it affects every memo. Any event type not
                    // handled above throws NoWhenBranchMatchedException.
                    if (Checks.areEqual(memoEvent, MemoStore.MemoEvent.MemoCleared.INSTANCE)) {
                        return true;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return false;
            // Kinds not listed above land here, including 0, 1, 5, 6, 12, 14, 17, 18, 21, 22 and
            // 23. The event passes only if it came from this exact UseCase instance.
            default:
                UseCase useCase = (UseCase) this.target;
                UseCase.UseCaseEvent useCaseEvent = (UseCase.UseCaseEvent) obj;
                return useCaseEvent.getUseCase() == useCase;
        }
    }

    /**
     * Target comes first and kind second. Nothing is checked here, so a mismatched pair fails only
     * when a callback runs.
     */
    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
