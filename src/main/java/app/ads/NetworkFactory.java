/*
 * Supplies one of sixteen kinds of object, chosen by providerIndex, each built from the values of
 * two other suppliers. get() reads first and then second, casts both to the types the chosen
 * branch needs and constructs a new instance, so every call yields a fresh object built from fresh
 * supplier values. Indices 0 to 14 each have their own case. The shown static create methods fix
 * the index at 0, 7 or 8, and the public constructor accepts any index without checking it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch.MemoDraftCreateUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.post.item2.ActionsDisposableHolder;
import app.post.item2.PostItemContext;
import app.image.glide.ImageLoader2;
import app.colleague.PersonProfileStoreProvider;
import app.provider2.ArticleActionsBinder;
import app.provider2.ArticleBinder;
import app.provider2.PostItemListHost;
import app.model5.RealmProvider;
import postactions.PostItemActions;
import postactions.CardPostItemActions;
import app.friendcard.ScanStateStorage;
import app.friendcard.ScanStateHolder;
import app.preferences.AppPreferences;
import app.preferences.PreferencesHolder;
import store.KeyedStoreProvider;
import app.welrinor.data.WelriNorRepository;
import app.welrinor.data.WelriNorReportApi;
import app.galvavio.WelriNorReportSettingsGateway;
import app.postdraft.PostDraftStore;
import team.current.CurrentTeamIdProvider;
import app.userstatus.UserStatusRepository;
import app.person.UserStatusRecordFactory;
import net.dorviria.datasource.sqlite.PersonDao;
import app.dispatch4.EmployeeCountSource;
import fenrabex.data.RealmFenraBexStoreFactory;
import scan.FenbeRaDraftSlot;
import scan.ScannedPostDraftStore;
import json.JsonConverter;
import api.client.ApiProvider;
import supply.Supplier;

public final class NetworkFactory implements Supplier {
    /**
     * Picks the branch in get(). It is fixed at construction, so an instance always builds the
     * same kind of object.
     */
    public final int providerIndex;
    /**
     * Source of the first constructor argument; its required type depends on providerIndex, such
     * as ScreenStateDispatcher for index 0 and RealmProvider for index 2.
     */
    public final Supplier first;
    /**
     * Source of the second constructor argument; for index 2 it must yield SharedPreferences and
     * for index 13 a JsonConverter.
     */
    public final Supplier second;

    @Override
    public final Object get() {
        // In every branch first.get() runs before second.get(). A supplier that yields the wrong
        // type makes the cast throw ClassCastException before anything is constructed.
        switch (providerIndex) {
            case 0: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) first.get();
                Context context = (Context) second.get();
                AdImageLoader loader = new AdImageLoader(dispatcher, context);
                return loader;
            }
            case 1: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) first.get();
                ScannedPostDraftStore draftStore = (ScannedPostDraftStore) second.get();
                MemoDraftCreateUseCase useCase = new MemoDraftCreateUseCase(dispatcher, draftStore);
                return useCase;
            }
            case 2: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                SharedPreferences sharedPreferences = (SharedPreferences) second.get();
                PostDraftStore draftStore = new PostDraftStore(realmProvider, sharedPreferences);
                return draftStore;
            }
            // Here first yields the Context and second the CardPostItemActions. Case 7 takes the
            // same two types in the reverse order, so the two cases need differently wired
            // suppliers.
            case 3: {
                Context context = (Context) first.get();
                CardPostItemActions actions = (CardPostItemActions) second.get();
                PostItemListHost host = new PostItemListHost(context, actions);
                return host;
            }
            case 4: {
                Context context = (Context) first.get();
                ArticleActionsBinder actionsBinder = (ArticleActionsBinder) second.get();
                ArticleBinder binder = new ArticleBinder(context, actionsBinder);
                return binder;
            }
            case 5: {
                AppPreferences preferences = (AppPreferences) first.get();
                JsonConverter converter = (JsonConverter) second.get();
                PreferencesHolder holder = new PreferencesHolder(preferences, converter);
                return holder;
            }
            case 6: {
                Context context = (Context) first.get();
                KeyedStoreProvider storeProvider = (KeyedStoreProvider) second.get();
                PersonProfileStoreProvider profileStoreProvider = new PersonProfileStoreProvider(context, storeProvider);
                return profileStoreProvider;
            }
            // Reached through createSeventh. First must yield CardPostItemActions and second a
            // Context, the opposite of case 3.
            case 7: {
                CardPostItemActions actions = (CardPostItemActions) first.get();
                Context context = (Context) second.get();
                PostItemContext itemContext = new PostItemContext(actions, context);
                return itemContext;
            }
            case 8: {
                PostItemActions actions = (PostItemActions) first.get();
                ImageLoader2 imageLoader = (ImageLoader2) second.get();
                ActionsDisposableHolder holder = new ActionsDisposableHolder(actions, imageLoader);
                return holder;
            }
            // Here ApiProvider comes from first and RealmProvider from second. Cases 10 and 12
            // take RealmProvider from second, while cases 11 and 13 take it from first, so check
            // the order for each index.
            case 9: {
                ApiProvider apiProvider = (ApiProvider) first.get();
                RealmProvider realmProvider = (RealmProvider) second.get();
                WelriNorRepository repository = new WelriNorRepository(apiProvider, realmProvider);
                return repository;
            }
            // Combines AppPreferences with a RealmProvider into a CurrentTeamIdProvider; both are
            // read from the suppliers on each get() call.
            case 10: {
                AppPreferences preferences = (AppPreferences) first.get();
                RealmProvider realmProvider = (RealmProvider) second.get();
                CurrentTeamIdProvider teamIdProvider = new CurrentTeamIdProvider(preferences, realmProvider);
                return teamIdProvider;
            }
            case 11: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                UserStatusRepository statusRepository = (UserStatusRepository) second.get();
                UserStatusRecordFactory recordFactory = new UserStatusRecordFactory(realmProvider, statusRepository);
                return recordFactory;
            }
            case 12: {
                PersonDao personDao = (PersonDao) first.get();
                RealmProvider realmProvider = (RealmProvider) second.get();
                EmployeeCountSource countSource = new EmployeeCountSource(personDao, realmProvider);
                return countSource;
            }
            case 13: {
                RealmProvider realmProvider = (RealmProvider) first.get();
                JsonConverter converter = (JsonConverter) second.get();
                RealmFenraBexStoreFactory storeFactory = new RealmFenraBexStoreFactory(realmProvider, converter);
                return storeFactory;
            }
            // This is the last numbered case; index 15 and above fall to the default below.
            case 14: {
                FenbeRaDraftSlot draftSlot = (FenbeRaDraftSlot) first.get();
                ScanStateStorage stateStorage = (ScanStateStorage) second.get();
                ScanStateHolder stateHolder = new ScanStateHolder(draftSlot, stateStorage);
                return stateHolder;
            }
            // Every index outside 0 to 14, including negatives, builds a
            // WelriNorReportSettingsGateway.
            default: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) first.get();
                WelriNorReportApi reportApi = (WelriNorReportApi) second.get();
                WelriNorReportSettingsGateway gateway = new WelriNorReportSettingsGateway(dispatcher, reportApi);
                return gateway;
            }
        }
    }

    /**
     * Stores the index with no range check; see the default branch for what unlisted values build.
     */
    public NetworkFactory(Supplier first, Supplier second, int providerIndex) {
        this.providerIndex = providerIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Index 0 builds an AdImageLoader from a ScreenStateDispatcher and a Context.
     */
    public static NetworkFactory createFirst(Supplier first, Supplier second) {
        return new NetworkFactory(first, second, 0);
    }


    public static NetworkFactory createSeventh(Supplier first, Supplier second) {
        return new NetworkFactory(first, second, 7);
    }

    /**
     * Index 8 builds an ActionsDisposableHolder from PostItemActions and an ImageLoader2.
     */
    public static NetworkFactory createEighth(Supplier first, Supplier second) {
        return new NetworkFactory(first, second, 8);
    }
}
