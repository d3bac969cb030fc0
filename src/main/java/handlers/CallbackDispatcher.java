/*
 * Holds a second set of stream callbacks, each chosen by a captured object and a lambdaId; accept
 * and apply switch on that id independently. Most accept branches store an emitted value into a
 * field of the captured holder. Others build card gallery pages, close a Realm instance, show or
 * report errors, or push updated cards into contacts. The apply branches build a joined label
 * string, call a factory, or read a section's size or value. Ids above the last numbered case run
 * the default branch, and casts fail with ClassCastException when captured or value has the wrong
 * type.
 */
package handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import collections.CollectionHelpers;
import kotlin.collections.EmptyList;
import collections.IterableHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.m0_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import listbuilders.ListBuilders;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.card.CardId;
import net.dorviria.ui.gmailUsers.GmailUsersActivity;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

// Shared implementation of several stream callbacks; lambdaId selects which one runs.
public final class CallbackDispatcher implements streams.StreamFunction, streams.StreamConsumer {
    /**
     * Selects the branch in accept and in apply independently of each other.
     */
    public final int lambdaId;
    /**
     * The object the callback closes over; its runtime type must match what the selected branch
     * casts it to.
     */
    public final Object captured;

    /**
     * Runs the consumer body chosen by lambdaId; ids 0 to 21 have their own cases and any other id
     * runs the contacts update in the default branch.
     */
    @Override
    public void accept(Object value) {
        switch (this.lambdaId) {
            case 0:
                {
                    cardlists.CardListState state = (cardlists.CardListState) this.captured;
                    List newItems = (List) value;
                    state.items = newItems;
                    return;
                }
            case 1:
                {
                    cardlists.CardImagesState state = (cardlists.CardImagesState) this.captured;
                    // The gallery is rebuilt from the owner and selected-card states the captured
                    // state holds; the emitted value itself is not read.
                    loadstate.LoadState ownerState = (loadstate.LoadState) state.ownerState.getValue();
                    List list;
                    if (ownerState instanceof loadstate.Loaded) {
                        cardowners.CardOwner owner = (cardowners.CardOwner) ((loadstate.Loaded) ownerState).value;
                        // Authorized access takes priority over ownership; without it, own cards
                        // use the Own source and the rest use Public.
                        cardimages.CardImageSource source = state.authorized
                                ? new cardimages.CardImageSource.Authorized(owner.ownerId, state.tokenProvider.get())
                                : owner.isMine
                                        ? new cardimages.CardImageSource.Own(owner.ownerId)
                                        : new cardimages.CardImageSource.Public(owner.ownerId);
                        Iterable images = owner.cardImages;
                        ArrayList pages = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(images, 10));
                        for (cardimages.CardImage image : (Iterable<cardimages.CardImage>) images) {
                            CardId cardId = image.cardId;
                            app.model4.ImageSize size = app.model4.ImageSize.LARGE;
                            // Each page issues two large-size requests for the same card, one with
                            // no side given and one for the back side; the trailing arguments are
                            // passed through unchanged.
                            pages.add(new gallery.CardGallery.Pages.Page(cardId,
                                    cardimages.CardImageSource.request(source, cardId, null, size, null, false, 26, null),
                                    cardimages.CardImageSource.request(source, image.cardId, app.model4.CardSide.BACK, size,
                                            null, false, 8, null)));
                        }
                        loadstate.LoadState selectedState = (loadstate.LoadState) state.selectedCard.getValue();
                        // Finds the position of the page whose cardId equals the selected value,
                        // or -1 when none matches; for example, pages for cards A, B and C with B
                        // selected give index 1.
                        if (selectedState instanceof loadstate.Loaded) {
                            Iterator iterator = pages.iterator();
                            int selectedIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    selectedIndex = -1;
                                    break;
                                }
                                if (kotlinsupport.Checks.areEqual(((gallery.CardGallery.Pages.Page) iterator.next()).cardId,
                                        ((loadstate.Loaded) selectedState).value)) {
                                    break;
                                }
                                selectedIndex++;
                            }
                            list = ListBuilders.listOf(new gallery.CardGallery.Pages(pages, selectedIndex));
                        } else {
                            // A Failed selection yields an empty gallery; any other LoadState
                            // subtype here throws NoWhenBranchMatchedException.
                            if (!(selectedState instanceof loadstate.Failed)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            list = EmptyList.INSTANCE;
                        }
                    } else {
                        // The owner state follows the same rule: Failed empties the gallery and
                        // any other non-Loaded subtype throws.
                        if (!(ownerState instanceof loadstate.Failed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        list = EmptyList.INSTANCE;
                    }
                    state.galleryItems = list;
                    return;
                }
            case 2:
                {
                    cardlists.EntryListState state = (cardlists.EntryListState) this.captured;
                    List list = (List) value;
                    state.entries = list;
                    return;
                }
            case 3:
                {
                    expandable.ExpandableSection section = (expandable.ExpandableSection) this.captured;
                    kotlinbase.Pair pair = (kotlinbase.Pair) value;
                    // Only the list in first is kept; the value in second is ignored here.
                    section.displayedItems = (List) pair.first;
                    return;
                }
            case 4:
                {
                    listsnapshots.ListSnapshot snapshot = (listsnapshots.ListSnapshot) this.captured;
                    List list = (List) value;
                    snapshot.items = list;
                    return;
                }
            case 5:
                {
                    listsnapshots.ListSnapshot snapshot = (listsnapshots.ListSnapshot) this.captured;
                    List list = (List) value;
                    snapshot.items = list;
                    return;
                }
            case 6:
                {
                    listsnapshots.SelectionSnapshot snapshot = (listsnapshots.SelectionSnapshot) this.captured;
                    List list = (List) value;
                    snapshot.items = list;
                    return;
                }
            case 7:
                {
                    counters.CounterHolder holder = (counters.CounterHolder) this.captured;
                    Integer count = (Integer) value;
                    holder.count = count;
                    return;
                }
            case 8:
                {
                    search.SearchResultHolder holder = (search.SearchResultHolder) this.captured;
                    List results = (List) value;
                    holder.results = results;
                    return;
                }
            case 9:
                {
                    flags.CompletionFlag flag = (flags.CompletionFlag) this.captured;
                    flag.completed = true;
                    return;
                }
            case 10:
                {
                    flags.ItemListHolder holder = (flags.ItemListHolder) this.captured;
                    List list = (List) value;
                    holder.items = list;
                    return;
                }
            case 11:
                {
                    realmobservers.RealmObjectObserver observer = (realmobservers.RealmObjectObserver) this.captured;
                    kotlinbase.Pair pair = (kotlinbase.Pair) value;
                    // The observer's handle is cleared before the Realm from the pair is closed,
                    // so the observer no longer refers to a closed instance.
                    io.realm.a_2 realm = (m0_2) pair.first;
                    observer.realmHandle = null;
                    realm.close();
                    return;
                }
            case 12:
                {
                    LoadStateHolder holder = (LoadStateHolder) this.captured;
                    loadstate.LoadState state = (loadstate.LoadState) value;
                    holder.state = state;
                    return;
                }
            case 13:
                {
                    cardlistviews.ItemsHolder holder = (cardlistviews.ItemsHolder) this.captured;
                    List list = (List) value;
                    holder.items = list;
                    return;
                }
            case 14:
                {
                    exchange.ExchangeStateHolder holder = (exchange.ExchangeStateHolder) this.captured;
                    loadstate.LoadState state = (loadstate.LoadState) value;
                    holder.state = state;
                    return;
                }
            case 15:
                {
                    realmcounts.ReadinessNotifier notifier = (realmcounts.ReadinessNotifier) this.captured;
                    Boolean isReady = (Boolean) value;
                    notifier.ready = isReady;
                    // After storing readiness, a Reset event is sent for both true and false so
                    // listeners rebuild the whole list.
                    notifier.events.accept(new listupdates.ListUpdate.Event.Reset());
                    return;
                }
            case 16:
                {
                    profilestate.ProfileStateHolder holder = (profilestate.ProfileStateHolder) this.captured;
                    loadstate.LoadState state = (loadstate.LoadState) value;
                    holder.state = state;
                    return;
                }
            case 17:
                // Delegates to the activity's static handler, passing the captured activity
                // explicitly.
                GmailUsersActivity.onAuthEvent((GmailUsersActivity) this.captured, (auth.AuthFlow.Event) value);
                return;
            case 18:
                {
                    actions.ActionDispatcher dispatcher = (actions.ActionDispatcher) this.captured;
                    // The emitted value is ignored; each emission emits one Refresh action.
                    dispatcher.actions.emit(new actions.ActionDispatcher.Action.Refresh());
                    return;
                }
            case 19:
                {
                    functions.SingleArgFunction callback = (functions.SingleArgFunction) this.captured;
                    nearby.NearbyPerson person = (nearby.NearbyPerson) value;
                    int viewType = NearByExchangingPersonAdapter.PersonViewHolder.VIEW_TYPE;
                    callback.invoke(person);
                    return;
                }
            case 20:
                {
                    // The context is held weakly; once it has been cleared, the error is dropped
                    // and nothing is shown.
                    Reference weakContext = (WeakReference) this.captured;
                    Throwable error = (Throwable) value;
                    Context context = (Context) weakContext.get();
                    if (context != null) {
                        // API errors go to their own display; every other throwable gets the
                        // generic server-error text, passed on together with a Handler on the main
                        // looper.
                        if (error instanceof api.client.ApiException) {
                            kotlinsupport.ErrorDisplay.showApiError((api.client.ApiException) error, context);
                        } else {
                            String message = context.getString(net.eightapp.R.string.v8_toast_error_server_error_string);
                            androidx.concurrent.futures.a_2.j(context, message, 8, new Handler(Looper.getMainLooper()));
                        }
                    }
                    return;
                }
            case 21:
                {
                    String imagePath = (String) this.captured;
                    Throwable error = (Throwable) value;
                    // Builds a new exception carrying the message, the image path and whether that
                    // file exists at report time, and keeps the original throwable as its cause.
                    String fileExists = String.valueOf(new File(imagePath).exists());
                    FirebaseCrashlytics.getInstance()
                            .recordException(new Exception(error.getMessage() + " \nimagePath: " + imagePath + " \nexistsFile: " + fileExists,
                            error));
                    return;
                }
            default:
                {
                    contacts.ContactSync sync = (contacts.ContactSync) this.captured;
                    net.dorviria.datasource.sqlite.CardChanges.Event event =
                            (net.dorviria.datasource.sqlite.CardChanges.Event) value;
                    // Only Updated events are expected; any other CardChanges event throws
                    // IllegalStateException.
                    if (!(event instanceof net.dorviria.datasource.sqlite.CardChanges.Event.Updated)) {
                        throw new IllegalStateException();
                    }
                    // Without the WRITE_CONTACTS permission the whole event is skipped and no
                    // contact is updated.
                    if (permissions.Permissions.isGranted(sync.context, "android.permission.WRITE_CONTACTS")) {
                        net.dorviria.datasource.sqlite.CardChanges.Event.Updated updated =
                                (net.dorviria.datasource.sqlite.CardChanges.Event.Updated) event;
                        Card.Type type = updated.type;
                        Iterable cardIds = updated.cardIds;
                        ArrayList cards = new ArrayList<>();
                        for (Number number : (Iterable<Number>) cardIds) {
                            long cardId = number.longValue();
                            // Ids that no longer resolve to a card of this type are dropped.
                            Card card = sync.cardStore.findCard(cardId, type);
                            if (card != null) {
                                cards.add(card);
                            }
                        }
                        ArrayList syncedCards = new ArrayList<>();
                        for (Object item : cards) {
                            // Only cards with syncState 1 continue; for example, ids 5, 6 and 7
                            // where 6 is missing and 7 has another state update only 5.
                            if (((Card) item).syncState == 1) {
                                syncedCards.add(item);
                            }
                        }
                        ArrayList syncedIds = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(syncedCards, 10));
                        for (Card card : (ArrayList<Card>) syncedCards) {
                            syncedIds.add(Long.valueOf(card.id));
                        }
                        for (Number number : (ArrayList<Number>) syncedIds) {
                            long cardId = number.longValue();
                            // There is no de-duplication, so an id listed twice in the event
                            // updates its contact twice.
                            sync.contactStore.updateContact(cardId);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Runs the mapping body chosen by lambdaId; ids 0 to 2 have their own cases and all others
     * read the value of a summary section.
     */
    @Override
    public Object apply(Object value) {
        switch (lambdaId) {
            case 0:
                {
                    FenbeRaLabels labels = (FenbeRaLabels) this.captured;
                    Context context = labels.context;
                    // Loads every row, then filters them in memory against the current selected
                    // ids, keeping the load order.
                    ArrayList<dbrows.FenbeRaRow> rows = labels.store.loadAll();
                    ArrayList selectedRows = new ArrayList<>();
                    for (dbrows.FenbeRaRow row : rows) {
                        if (labels.selectedIds.getValue().contains(row.card.id)) {
                            selectedRows.add(row);
                        }
                    }
                    String separator = context.getString(net.eightapp.R.string.scanned_card_list_label_break);
                    // The selected rows are formatted by FenbeRaNameFormatter and joined with the
                    // localized separator string.
                    return IterableHelpers.joinToString(selectedRows, separator, null, null, 0, null,
                            FenbeRaNameFormatter.INSTANCE, 30);
                }
            case 1:
                {
                    app.core.sd.LazyFactory factory = (app.core.sd.LazyFactory) this.captured;
                    // Each apply call asks the factory to create again.
                    return factory.create();
                }
            case 2:
                {
                    sections.SizedSection section = (sections.SizedSection) this.captured;
                    // Maps to true only when the section size is positive.
                    return section.getSize() > 0;
                }
            default:
                {
                    sections.SummarySection section = (sections.SummarySection) this.captured;
                    return section.getValue();
                }
        }
    }

    public CallbackDispatcher(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }
}
