/*
 * Routes values from reactive streams to screen handlers, view updates and data refreshes,
 * choosing the work by the kind number given at construction. An instance acts either as a
 * consumer through accept or as a mapping function through apply. The two methods number their
 * kinds separately, so kind 0 means a MyPageFragment target in accept but a ValueHolder target in
 * apply. The target is cast to the type each case expects on every call. A kind paired with a
 * target of another type therefore fails with a ClassCastException only when a value arrives, not
 * at construction.
 */
package androidx.activity.support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import app.collections.CollectionOps;
import kotlin.collections.EmptyList;
import app.collections.IterableOps;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.AppVersion;

import appversion.VersionInfo;

import callbacks.IndexedFunction;

import cardsync.CardSyncHelper;

import career.TaltaTiaUpdate;

import changes.RealmChange;

import com.fasterxml.jackson.databind.JsonNode;

import entity.RealmFeedItem;

import event.EventDetailState;

import exchange.ExchangeMenuState;

import form.DateInputHolder;
import form.LabeledInputHolder;

import io.realm.RealmResults;
import io.realm.internal.OsResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import lang.UnitValue;
import lang.ValuePair;

import mappers.ResponseMapper;

import navigation.CloseHandler;

import net.dorviria.component.myPage.ui.MyPageFragment;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity;
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureFragment;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.datasource.realm.entity.RealmNewsItem;
import net.dorviria.datasource.sqlite.DatabaseChange;
import net.dorviria.datasource.sqlite.PhotoData;
import net.dorviria.domain.person.PersonId;

import newsfeed.EntryComparator;
import newsfeed.NewsFeedSource;

import persondata.PersonDataStore;

import persondetail.PersonDetailLoader;

import profilecard.ProfileCardState;

import profileload.ProfileLoader;

import propref.PropertyRef;

import reactive.RxConsumer;
import reactive.RxFunction;

import rxcore.RxStream;

import rxops.MappedSource;
import rxops.WrappedSource;

import schedulers.RxSchedulers;

import signal.ScreenSignal;

import state.ValueHolder;

import status.StatusForwarder;
import status.StatusUpdate;

import update.UpdateNotifier;

// Callback shared by several screens; kind selects the target and the work done.
public final class IndexedCallback implements RxConsumer, RxFunction {
    /**
     * Selects the case in accept or apply. Any kind not listed, including negative ones, falls to
     * that method's default branch: accept then handles a VersionInfo for an UpdateNotifier, and
     * apply builds a profile stream.
     */
    public final int kind;
    /**
     * Receiver of the work, fixed at construction and shared by every call; its runtime type must
     * match what the chosen kind casts it to.
     */
    public final Object target;

    @Override
    public void accept(Object o) {
        // Most cases pass the value unchanged to a static handler on the target's class, while the
        // bracketed cases do their work inline. Every case returns at once, so none falls through
        // to the next.
        switch (this.kind) {
            case 0:
                MyPageFragment.handleScreenEvent((MyPageFragment) this.target, (ScreenSignal.Event) o);
                return;
            case 1:
                TaltaTiaActivity.handleTaltaTia((TaltaTiaActivity) this.target, (TaltaTiaUpdate) o);
                return;
            case 2:
                DraggableTaltaTiaFragment.handleScreenEvent((DraggableTaltaTiaFragment) this.target, (ScreenSignal.Event) o);
                return;
            case 3:
                QRCodeCytaTiaMenuActivity.handleMenuState((QRCodeCytaTiaMenuActivity) this.target, (ExchangeMenuState) o);
                return;
            case 4:
                // Unlike the other screen-event cases, the value is cast to the Change subtype, so
                // any other event emitted into this kind throws ClassCastException.
                EditTalneNixStatusActivity.handleChange((EditTalneNixStatusActivity) this.target, (ScreenSignal.Event.Change) o);
                return;
            case 5:
                SetUserIdActivity.handleScreenEvent((SetUserIdActivity) this.target, (ScreenSignal.Event) o);
                return;
            case 6:
                ZaldaVikSettingSelectorActivity.handleScreenEvent((ZaldaVikSettingSelectorActivity) this.target,
                        (ScreenSignal.Event) o);
                return;
            case 7:
                EventDetailActivity.handleEventDetail((EventDetailActivity) this.target, (EventDetailState) o);
                return;
            case 8:
                InternationalCaptureConfirmActivity.handleScreenEvent((InternationalCaptureConfirmActivity) this.target, (ScreenSignal.Event) o);
                return;
            case 9:
                {
                    LabeledInputHolder holder = (LabeledInputHolder) this.target;
                    Boolean focused = (Boolean) o;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // The label is obtained through labelView.getValue() on each focus change,
                    // whereas case 10 reads its labelView field directly.
                    TextView label = (TextView) holder.labelView.getValue();
                    // A null emission fails here with a named NullPointerException rather than at
                    // the unboxing below.
                    Intrinsics.checkNotNullExpressionValue(focused, "it");
                    // The label colour follows focus: colorFor receives the new focus state, for
                    // example true when the field gains focus and false when it loses it.
                    label.setTextColor(holder.colorFor(focused.booleanValue()));
                    return;
                }
            case 10:
                {
                    DateInputHolder holder = (DateInputHolder) this.target;
                    Boolean focused = (Boolean) o;
                    Date date = DateInputHolder.BASE_DATE;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    TextView label = holder.labelView;
                    Intrinsics.checkNotNullExpressionValue(focused, "hasFocus");
                    // Same focus-to-colour rule as case 9, applied to the date field's label.
                    label.setTextColor(holder.colorFor(focused.booleanValue()));
                    return;
                }
            case 11:
                SendAuthenticationCodeActivity.handleFlag((SendAuthenticationCodeActivity) this.target, (Boolean) o);
                return;
            case 12:
                PersonDetailDeleteCardFragment.handleScreenEvent((PersonDetailDeleteCardFragment) this.target, (ScreenSignal.Event) o);
                return;
            case 13:
                PersonDetailInviteToEightFragment.handleScreenEvent((PersonDetailInviteToEightFragment) this.target, (ScreenSignal.Event) o);
                return;
            case 14:
                FriendCardDetailActivity.handleText((FriendCardDetailActivity) this.target, (String) o);
                return;
            case 15:
                FriendCardDetailMenuFragment.handleScreenEvent((FriendCardDetailMenuFragment) this.target, (ScreenSignal.Event) o);
                return;
            case 16:
                ProfileCardDetailActivity.handleProfileCard((ProfileCardDetailActivity) this.target, (ProfileCardState) o);
                return;
            case 17:
                LinkRequestWithEmailActivity.handleScreenEvent((LinkRequestWithEmailActivity) this.target, (ScreenSignal.Event) o);
                return;
            case 18:
                {
                    TextView textView = (TextView) this.target;
                    Boolean enabled = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    // The Boolean is unboxed here, so the null check above is what reports a null
                    // emission.
                    textView.setEnabled(enabled);
                    return;
                }
            case 19:
                PostDetailActivity.handleScreenEvent((PostDetailActivity) this.target, (ScreenSignal.Event) o);
                return;
            case 20:
                {
                    View commendEditArea = (View) this.target;
                    Integer visibility = (Integer) o;
                    Intrinsics.checkNotNullParameter(commendEditArea, "$commendEditArea");
                    Intrinsics.checkNotNullExpressionValue(visibility, "it");
                    // setVisibility expects one of View.VISIBLE, View.INVISIBLE or View.GONE, so
                    // the stream must emit those constants.
                    commendEditArea.setVisibility(visibility);
                    return;
                }
            case 21:
                CameraActivity.handleCount((CameraActivity) this.target, (Integer) o);
                return;
            case 22:
                {
                    ManualCaptureFragment fragment = (ManualCaptureFragment) this.target;
                    PhotoData data = (PhotoData) o;
                    boolean hasImage = data.hasImage;
                    // Capture finishes unless the data claims an image but carries none. hasImage
                    // true with image null is dropped. hasImage true with a non-null image passes,
                    // and hasImage false passes whether or not image is set.
                    if ((hasImage && data.image != null) || !hasImage) {
                        fragment.finishCapture(data);
                    }
                    return;
                }
            case 23:
                {
                    ManualCaptureViewModel viewModel = (ManualCaptureViewModel) this.target;
                    Bitmap bitmap = (Bitmap) o;
                    PropertyRef<Object>[] properties = ManualCaptureViewModel.PROPERTIES;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The bitmap is wrapped using the view model context's resources, so the
                    // drawable takes that context's display density.
                    BitmapDrawable drawable = new BitmapDrawable(viewModel.context().getResources(), bitmap);
                    // Stores the drawable in the previewImage delegate, passing the second entry
                    // of PROPERTIES as the property reference its setValue takes.
                    viewModel.previewImage.setValue(viewModel, ManualCaptureViewModel.PROPERTIES[1], drawable);
                    return;
                }
            case 24:
                QuickFenbeRaListActivity.handleScreenEvent((QuickFenbeRaListActivity) this.target, (ScreenSignal.Event) o);
                return;
            case 25:
                {
                    CloseHandler handler = (CloseHandler) this.target;
                    ScreenSignal.Event event = (ScreenSignal.Event) o;
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    // The event's content is not read; any emitted event finishes the handler's
                    // activity.
                    handler.activity.finish();
                    return;
                }
            case 26:
                {
                    NewsFeedSource source = (NewsFeedSource) this.target;
                    // The change value is not read. Each Realm change notification rebuilds the
                    // whole entry list from both result sets instead of applying the change.
                    RealmChange.Changed change = (RealmChange.Changed) o;
                    Intrinsics.checkNotNullParameter(source, "this$0");
                    RealmResults<RealmNewsItem> newsItems = source.newsItems;
                    Collection collection;
                    // A null result set contributes an empty list rather than failing, so entries
                    // can come from news items only, feed items only, or neither.
                    if (newsItems != null) {
                        // The size lookup only sets the list's initial capacity; the loop below
                        // still adds every item the iterator yields.
                        ArrayList list = new ArrayList<>(IterableOps.sizeOrDefault(newsItems, 10));
                        collection = list;
                        OsResults.Iterator iterator = newsItems.new RealmCollectionIterator();
                        while (iterator.hasNext()) {
                            RealmNewsItem item = (RealmNewsItem) iterator.next();
                            Intrinsics.checkNotNullExpressionValue(item, "it");
                            // Each Realm news item is turned into an entry by fromNewsItem, so
                            // both sources share one element type for sorting.
                            list.add(source.fromNewsItem(item));
                        }
                    } else {
                        collection = EmptyList.INSTANCE;
                    }
                    RealmResults<RealmFeedItem> feedItems = source.feedItems;
                    Iterable iterable;
                    if (feedItems != null) {
                        ArrayList list = new ArrayList<>(IterableOps.sizeOrDefault(feedItems, 10));
                        iterable = list;
                        OsResults.Iterator iterator = feedItems.new RealmCollectionIterator();
                        while (iterator.hasNext()) {
                            RealmFeedItem feedItem = (RealmFeedItem) iterator.next();
                            Intrinsics.checkNotNullExpressionValue(feedItem, "it");
                            list.add(source.fromFeedItem(feedItem));
                        }
                    } else {
                        iterable = EmptyList.INSTANCE;
                    }
                    // News entries come first in the concatenation, but EntryComparator decides
                    // the final order. The sorted result replaces entries as a whole rather than
                    // being merged into the old list.
                    source.entries = CollectionOps.sortedWith(CollectionOps.plus(collection, iterable), new EntryComparator<>());
                    return;
                }
            case 27:
                {
                    StatusForwarder forwarder = (StatusForwarder) this.target;
                    StatusUpdate update = (StatusUpdate) o;
                    Intrinsics.checkNotNullParameter(forwarder, "this$0");
                    // Passes each status update unchanged to the forwarder's relay.
                    forwarder.relay.publish(update);
                    return;
                }
            case 28:
                {
                    PersonDetailLoader loader = (PersonDetailLoader) this.target;
                    JsonNode node = (JsonNode) o;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    PersonDataStore store = loader.store;
                    PersonId personId = loader.personId;
                    Intrinsics.checkNotNullExpressionValue(node, "it");
                    // Saves the received JSON under the loader's personId, passing true as the
                    // third argument on every call.
                    store.save(personId, node, true);
                    return;
                }
            default:
                {
                    UpdateNotifier notifier = (UpdateNotifier) this.target;
                    VersionInfo info = (VersionInfo) o;
                    Intrinsics.checkNotNullParameter(notifier, "this$0");
                    Intrinsics.checkNotNullExpressionValue(info, "it");
                    // Only a version record that is both enabled and applicable is compared.
                    // Otherwise the update flag is left as it was, neither set nor cleared.
                    if (info.enabled && info.applicable) {
                        AppVersion version = info.version;
                        // The reference version is parsed into one integer per dot-separated part,
                        // so "9.20.0" gives [9, 20, 0]; Integer.valueOf would throw
                        // NumberFormatException on a non-numeric part.
                        String[] parts = "9.20.0".split("\\.");
                        ArrayList list;
                        if (parts != null && parts.length != 0) {
                            list = new ArrayList<>();
                            for (String part : parts) {
                                list.add(Integer.valueOf(part));
                            }
                        } else {
                            list = null;
                        }
                        ArrayList<Integer> numbers = version.numbers;
                        // Negative when the current version is older than the reference version.
                        int diff;
                        // The labelled block lets the loop leave as soon as the first differing
                        // part sets diff.
                        compare: {
                            if (numbers == null) {
                                // With no current version numbers, the result is 0 if the
                                // reference list is also null and -1 otherwise, so a missing
                                // current version counts as older.
                                diff = list == null ? 0 : -1;
                            } else if (list != null) {
                                // Parts are compared pairwise up to the shorter length. For
                                // example, [9, 19, 5] against [9, 20, 0] stops at index 1 with 19
                                // - 20 = -1.
                                int min = Math.min(numbers.size(), list.size());
                                for (int index = 0; index < min; index++) {
                                    diff = version.numbers.get(index).intValue() - ((Integer) list.get(index)).intValue();
                                    if (diff != 0) {
                                        break compare;
                                    }
                                }
                                // When all shared parts match, the longer list counts as newer.
                                // [9, 20] against [9, 20, 0] gives 2 - 3 = -1, while [9, 20, 0]
                                // gives 0 and sets no flag.
                                diff = version.numbers.size() - list.size();
                            } else {
                                diff = 1;
                            }
                        }
                        if (diff < 0) {
                            // The flag is only ever set to true here; this branch never resets it
                            // to false for a current version.
                            notifier.updateFlag.set(true);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        // Each branch returns a new value instead of changing views. Kinds outside 0 to 2 reach
        // the default branch.
        switch (this.kind) {
            case 0:
                {
                    ValueHolder holder = (ValueHolder) this.target;
                    ValuePair pair = (ValuePair) o;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // The incoming pair is not read; each call returns whatever value the holder
                    // has at that moment.
                    return holder.getValue();
                }
            case 1:
                {
                    ProfileCardState first = (ProfileCardState) this.target;
                    ProfileCardState second = (ProfileCardState) o;
                    // Pairs the state fixed at construction, as first, with each incoming state,
                    // as second, so every emitted pair shares the same first element.
                    return new ValuePair<>(first, second);
                }
            case 2:
                {
                    CardSyncHelper helper = (CardSyncHelper) this.target;
                    DatabaseChange change = (DatabaseChange) o;
                    Intrinsics.checkNotNullParameter(helper, "this$0");
                    // The database change only acts as a trigger: each notification re-runs the
                    // repository query with false and returns its result.
                    return helper.repository.query(false).result;
                }
            default:
                {
                    ProfileLoader loader = (ProfileLoader) this.target;
                    UnitValue unit = (UnitValue) o;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    // Builds a fresh chain on each call. The source is observed on the background
                    // scheduler, mapped by ResponseMapper, wrapped, and then mapped through an
                    // IndexedFunction constructed with the same loader and 10.
                    RxStream stream = loader.source.observe().scheduleOn(RxSchedulers.BACKGROUND);
                    ResponseMapper mapper = ResponseMapper.INSTANCE;
                    MappedSource mapped = new MappedSource<>(stream, mapper);
                    WrappedSource wrapped = new WrappedSource<>(mapped);
                    IndexedFunction function = new IndexedFunction(loader, 10);
                    return new MappedSource<>(wrapped, function);
                }
        }
    }

    /**
     * Takes the target first and the kind second. Nothing checks that the two match, so a mismatch
     * shows up at the first accept or apply call.
     */
    public IndexedCallback(Object o, int i) {
        kind = i;
        target = o;
    }
}
