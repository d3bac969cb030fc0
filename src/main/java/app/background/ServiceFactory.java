/*
 * Lazily builds one of seven object types, picked by an integer kind, each from three injected
 * providers. get() asks each provider for its value at call time, casts it to the type that kind
 * expects, and passes the three values to a new instance, so every call produces a fresh object.
 * The kind and providers are fixed at construction. The provider order must match the target
 * type's constructor parameters, because a mismatch only fails when get() runs.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;

import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.datasource.sqlite.PersonDao;

import account.AccountPreferences;
import account.AccountStore;
import analytics.AnalyticsTracker;
import api.ApiClient;
import api.SessionApi;
import cleanup.AccountCleaner;
import dao.ActionLogDao;
import eventdetail.EventDetailRepository;
import inject.InstanceProvider;
import navigation.Navigator;
import platform.PlatformInfo;
import remote.EventApi;
import repositories.UserRepository;
import settings.ValueConverter;
import sources.UserSource;
import stores.ScreenStore;
import stores.StateStore;
import usecases.NavigationUseCase;
import usecases.UserUseCase;

public final class ServiceFactory implements InstanceProvider {
    /**
     * Values 0 to 5 select the explicit cases; any other value, including the 6 used by
     * createKindSix, builds an AccountCleaner.
     */
    public final int kind;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;

    // Builds the dependency selected by kind from the three providers.
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // In every case first, second and third feed the first, second and third
                // constructor arguments, and their get() calls run in that order.
                ApiClient apiClient = (ApiClient) this.first.get();
                Context context = (Context) this.second.get();
                ActionLogDao actionLogDao = (ActionLogDao) this.third.get();
                return new FragmentCallbacks(apiClient, context, actionLogDao);
            } case 1: {
                ApiClient apiClient = (ApiClient) this.first.get();
                EventApi eventApi = (EventApi) this.second.get();
                LoadEventDetailUseCase loadEventDetailUseCase = (LoadEventDetailUseCase) this.third.get();
                return new EventDetailRepository(apiClient, eventApi, loadEventDetailUseCase);
            } case 2: {
                UserRepository userRepository = (UserRepository) this.first.get();
                StateStore stateStore = (StateStore) this.second.get();
                UserSource userSource = (UserSource) this.third.get();
                return new UserUseCase(userRepository, stateStore, userSource);
            } case 3: {
                Navigator navigator = (Navigator) this.first.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.second.get();
                NavigationUseCase navigationUseCase = (NavigationUseCase) this.third.get();
                return new ScreenStore(navigator, analyticsTracker, navigationUseCase);
            } case 4: {
                SharedPreferences sharedPreferences = (SharedPreferences) this.first.get();
                ValueConverter valueConverter = (ValueConverter) this.second.get();
                Context context = (Context) this.third.get();
                return new AccountPreferences(sharedPreferences, valueConverter, context);
            } case 5: {
                ApiClient apiClient = (ApiClient) this.first.get();
                Context context = (Context) this.second.get();
                AccountStore accountStore = (AccountStore) this.third.get();
                return new SessionApi(apiClient, context, accountStore);
            } default: {
                // Reached by kind 6 and by any value outside 0 to 5.
                PersonDao personDao = (PersonDao) this.first.get();
                AccountStore accountStore = (AccountStore) this.second.get();
                PlatformInfo platformInfo = (PlatformInfo) this.third.get();
                return new AccountCleaner(personDao, accountStore, platformInfo);
            }
        }
    }

    /**
     * The kind is the last parameter but is stored first, and its value is not range-checked.
     */
    public ServiceFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Only kinds 1 and 6 have static factories; every other kind must go through the public
     * constructor.
     */
    public static ServiceFactory createKindOne(InstanceProvider first, InstanceProvider second, InstanceProvider third) {
        return new ServiceFactory(first, second, third, 1);
    }

    public static ServiceFactory createKindSix(InstanceProvider first, InstanceProvider second, InstanceProvider third) {
        return new ServiceFactory(first, second, third, 6);
    }
}
