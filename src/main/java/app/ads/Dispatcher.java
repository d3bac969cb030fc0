/*
 * Supplies one of eleven kinds of object, chosen by providerIndex, each built from the values of
 * two other suppliers. get() switches on the index, calls first.get() and then second.get(), casts
 * each result to the type that branch expects and passes both to the constructor of a new
 * instance. Nothing is cached, so every call to get() builds a fresh object from fresh supplier
 * values. The shown static create methods fix the index at 0, 3 or 4; other indices are reachable
 * only through the public constructor.
 */
package app.ads;

import android.content.Context;

import session.Session;
import app.dispatch5.ScreenStateDispatcher;
import app.card.capture.CardCaptureOperations;
import adapi.AdSource;
import adapi.AdApiClients;
import app.actionlog.ActionLogger;
import app.post.item2.MentionSpanBinder;
import postactions.PostItemActions;
import app.factory.UserIconBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.preferences.AppPreferences;
import chat.members.SelectedItemsStore;
import net.dorviria.datasource.sqlite.PersonDao;
import api.client.ApiProvider;
import app.news.popularreport.PopularReportRepositoryImpl;
import app.model5.RealmProvider;
import repository.ApiRealmRepository;
import app.userstatus.UserStatusRepository;
import app.person3.PersonUserStatusSourceFactory;
import app.feed.FeedItemMapper;
import company.timeline.CompanyTimelineStoreFactory;
import eventpreview2.PreviewStatusStore;
import app.requirement.company.EventRepository;
import eventpreview.EventPreviewStatusRepository;
import supply.Supplier;

public final class Dispatcher implements Supplier {
    /**
     * Selects the switch branch in get(). Values 0 to 9 pick a case and any other value falls to
     * the default. It is final, so one instance always builds the same kind of object.
     */
    public final int providerIndex;
    /**
     * Supplies the first constructor argument, and its required type depends on providerIndex, for
     * example ScreenStateDispatcher for index 0 and Context for index 2. A value of another type
     * makes the cast in get() throw ClassCastException.
     */
    public final Supplier first;
    /**
     * Supplies the second constructor argument, which get() casts the same way as first; for index
     * 0 it must yield a Session.
     */
    public final Supplier second;

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) first.get();
                Session session = (Session) second.get();
                SessionRequestHandler handler = new SessionRequestHandler(dispatcher, session);
                return handler;
            }
            case 1: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) first.get();
                AppPreferences preferences = (AppPreferences) second.get();
                CardCaptureOperations operations = new CardCaptureOperations(dispatcher, preferences);
                return operations;
            }
            case 2: {
                Context context = (Context) first.get();
                AdSource adSource = (AdSource) second.get();
                AdApiClients clients = new AdApiClients(context, adSource);
                return clients;
            }
            case 3: {
                Context context = (Context) first.get();
                ActionLogger actionLogger = (ActionLogger) second.get();
                MentionSpanBinder binder = new MentionSpanBinder(context, actionLogger);
                return binder;
            }
            case 4: {
                PostItemActions actions = (PostItemActions) first.get();
                UserIconBinder iconBinder = (UserIconBinder) second.get();
                PostItemPersonHeaderBinder headerBinder = new PostItemPersonHeaderBinder(actions, iconBinder);
                return headerBinder;
            }
            case 5: {
                AppPreferences preferences = (AppPreferences) first.get();
                PersonDao personDao = (PersonDao) second.get();
                SelectedItemsStore itemsStore = new SelectedItemsStore(preferences, personDao);
                return itemsStore;
            }
            case 6: {
                ApiProvider apiProvider = (ApiProvider) first.get();
                RealmProvider realmProvider = (RealmProvider) second.get();
                PopularReportRepositoryImpl repository = new PopularReportRepositoryImpl(apiProvider, realmProvider);
                return repository;
            }
            // The argument order is the reverse of case 6: here first must yield the RealmProvider
            // and second the ApiProvider, so suppliers wired for one of these cases would fail the
            // casts in the other.
            case 7: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                ApiProvider apiProvider = (ApiProvider) second.get();
                ApiRealmRepository repository = new ApiRealmRepository(realmProvider, apiProvider);
                return repository;
            }
            case 8: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                UserStatusRepository statusRepository = (UserStatusRepository) second.get();
                PersonUserStatusSourceFactory sourceFactory = new PersonUserStatusSourceFactory(realmProvider, statusRepository);
                return sourceFactory;
            }
            case 9: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                FeedItemMapper itemMapper = (FeedItemMapper) second.get();
                CompanyTimelineStoreFactory storeFactory = new CompanyTimelineStoreFactory(realmProvider, itemMapper);
                return storeFactory;
            }
            // Index 10 lands here, as does any value outside 0 to 9, negatives included.
            default: {
                PreviewStatusStore statusStore = (PreviewStatusStore) first.get();
                EventRepository eventRepository = (EventRepository) second.get();
                EventPreviewStatusRepository repository = new EventPreviewStatusRepository(statusStore, eventRepository);
                return repository;
            }
        }
    }


    /**
     * There is no check on providerIndex, so an unlisted value builds an
     * EventPreviewStatusRepository.
     */
    public Dispatcher(Supplier first, Supplier second, int providerIndex) {
        this.providerIndex = providerIndex;
        this.first = first;
        this.second = second;
    }

    public static Dispatcher createFirst(Supplier first, Supplier second) {
        return new Dispatcher(first, second, 0);
    }


    /**
     * Uses index 3, so get() builds a MentionSpanBinder from a Context and an ActionLogger; the
     * method name counts from one, not zero.
     */
    public static Dispatcher createFourth(Supplier first, Supplier second) {
        return new Dispatcher(first, second, 3);
    }

    /**
     * Uses index 4, so get() builds a PostItemPersonHeaderBinder from PostItemActions and a
     * UserIconBinder.
     */
    public static Dispatcher createFifth(Supplier first, Supplier second) {
        return new Dispatcher(first, second, 4);
    }
}
