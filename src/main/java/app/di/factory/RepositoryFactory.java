/*
 * Lazily builds one of nine object types, picked by kind, from four ordered providers plus a fifth
 * dependency slot. For kinds 0 to 7 the slot holds a fifth provider, and get() calls all five
 * providers in order and passes their values to a new instance. For the label-member repository
 * the slot holds a LabelModule instead; it is set by the five-argument constructor together with
 * kind 8, and only four providers are read. Each get() call builds a new object from values the
 * providers return at that moment, not at construction.
 */
package app.di.factory;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.datasource.sqlite.CardDao;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.label.LabelId;

import analytics.AnalyticsTracker;
import api.ApiClient;
import dao.LabellingDao;
import eventdata.EventDataSource;
import eventstate.EventStateStore;
import history.HistoryStore;
import home.HomeState;
import inject.InstanceProvider;
import labelmodule.LabelModule;
import labels.LabelMemberLoader;
import labels.LabelMemberRepository;
import launch.LaunchOptions;
import navigation.ActivityNavigator;
import navigation.NavigationHistory;
import navigation.NavigationState;
import notifications.NotificationSettings;
import persons.PersonLoader;
import personsettings.PersonSettingsRepository;
import remote.ContentApi;
import repositories.AttachmentRepository;
import repositories.CompanyRepository;
import repositories.DetailRepository;
import repositories.DraftRepository;
import repositories.EntryRepository;
import repositories.ListRepository;
import repositories.UserRepository;
import repositories.UserRepositoryProvider;
import repositories.WorkRepository;
import screens.ScreenRouter;
import sessions.SessionStore;
import stores.StateStore;
import kotlin.jvm.internal.Intrinsics;
import usecases.EntryDetailUseCase;
import usecases.EntryListUseCase;
import viewmodels.HomeInteractor;
import viewmodels.HomeViewModel;
import viewmodels.UserViewModel;
import widgets.WidgetUpdater;

public final class RepositoryFactory implements InstanceProvider {
    public final int kind;
    /**
     * Typed Object because it holds either an InstanceProvider or a LabelModule, depending on
     * which constructor was used; get() casts it according to the kind.
     */
    public final Object dependency;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final InstanceProvider fourth;

    /**
     * Stores fifth in the dependency slot. Kind must be 0 to 7 here, because the default branch
     * casts the slot to LabelModule.
     */
    public RepositoryFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.dependency = fifth;
    }

    @Override
    public final Object get() {
        // Cases 0 to 7 all read the dependency slot as a provider, which is called last; the
        // default branch reads the slot as the module itself.
        switch (kind) {
            case 0: {
                ApiClient apiClient = (ApiClient) this.first.get();
                EventDataSource eventDataSource = (EventDataSource) this.second.get();
                EventStateStore eventStateStore = (EventStateStore) this.third.get();
                PersonLoader personLoader = (PersonLoader) this.fourth.get();
                LoadEventDetailUseCase loadEventDetailUseCase = (LoadEventDetailUseCase) ((InstanceProvider) this.dependency).get();
                return new EventDetailWithPersonLoader(apiClient, eventDataSource, eventStateStore, personLoader, loadEventDetailUseCase);
            } case 1: {
                // Kinds 1 and 2 share four of their five argument types and differ only in the
                // first: a list repository versus a detail repository.
                ListRepository listRepository = (ListRepository) this.first.get();
                StateStore stateStore = (StateStore) this.second.get();
                EntryRepository entryRepository = (EntryRepository) this.third.get();
                DraftRepository draftRepository = (DraftRepository) this.fourth.get();
                AttachmentRepository attachmentRepository = (AttachmentRepository) ((InstanceProvider) this.dependency).get();
                return new EntryListUseCase(listRepository, stateStore, entryRepository, draftRepository, attachmentRepository);
            } case 2: {
                DetailRepository detailRepository = (DetailRepository) this.first.get();
                StateStore stateStore = (StateStore) this.second.get();
                EntryRepository entryRepository = (EntryRepository) this.third.get();
                DraftRepository draftRepository = (DraftRepository) this.fourth.get();
                AttachmentRepository attachmentRepository = (AttachmentRepository) ((InstanceProvider) this.dependency).get();
                return new EntryDetailUseCase(detailRepository, stateStore, entryRepository, draftRepository, attachmentRepository);
            } case 3: {
                Context context = (Context) this.first.get();
                PersonDao personDao = (PersonDao) this.second.get();
                CardDao cardDao = (CardDao) this.third.get();
                LabellingDao labellingDao = (LabellingDao) this.fourth.get();
                // Here the fifth provider supplies a LabelId value rather than a service, and it
                // becomes the loader's last argument.
                LabelId labelId = (LabelId) ((InstanceProvider) this.dependency).get();
                return new LabelMemberLoader(context, personDao, cardDao, labellingDao, labelId);
            } case 4: {
                Activity activity = (Activity) this.first.get();
                LaunchOptions launchOptions = (LaunchOptions) this.second.get();
                NavigationHistory navigationHistory = (NavigationHistory) this.third.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.fourth.get();
                ScreenRouter screenRouter = (ScreenRouter) ((InstanceProvider) this.dependency).get();
                return new ActivityNavigator(activity, launchOptions, navigationHistory, analyticsTracker, screenRouter);
            } case 5: {
                HomeState homeState = (HomeState) this.first.get();
                HomeInteractor homeInteractor = (HomeInteractor) this.second.get();
                ContentApi contentApi = (ContentApi) this.third.get();
                NavigationState navigationState = (NavigationState) this.fourth.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((InstanceProvider) this.dependency).get();
                return new HomeViewModel(homeState, homeInteractor, contentApi, navigationState, analyticsTracker);
            } case 6: {
                UserRepository userRepository = (UserRepository) this.first.get();
                WorkRepository workRepository = (WorkRepository) this.second.get();
                CompanyRepository companyRepository = (CompanyRepository) this.third.get();
                NavigationState navigationState = (NavigationState) this.fourth.get();
                PersonSettingsRepository personSettingsRepository = (PersonSettingsRepository) ((InstanceProvider) this.dependency).get();
                return new UserViewModel(userRepository, workRepository, companyRepository, navigationState, personSettingsRepository);
            } case 7: {
                Context context = (Context) this.first.get();
                PersonDao personDao = (PersonDao) this.second.get();
                HistoryStore historyStore = (HistoryStore) this.third.get();
                SessionStore sessionStore = (SessionStore) this.fourth.get();
                NotificationSettings notificationSettings = (NotificationSettings) ((InstanceProvider) this.dependency).get();
                return new WidgetUpdater(context, personDao, historyStore, sessionStore, notificationSettings);
            } default: {
                // The module must be non-null, and each provided value is null-checked in turn,
                // throwing with the parameter name before the repository is built. Beyond that
                // check the module is not used.
                LabelModule labelModule = (LabelModule) this.dependency;
                Context context = (Context) this.first.get();
                LabellingDao labellingDao = (LabellingDao) this.second.get();
                PersonDao personDao = (PersonDao) this.third.get();
                LabelId labelId = (LabelId) this.fourth.get();
                Objects.requireNonNull(labelModule);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(labellingDao, "labellingDao");
                Intrinsics.checkNotNullParameter(personDao, "personDao");
                Intrinsics.checkNotNullParameter(labelId, "labelId");
                return new LabelMemberRepository(context, labellingDao, personDao, labelId);
            }
        }
    }

    /**
     * Fixes the kind at 8; this is the only constructor that puts a LabelModule into the
     * dependency slot.
     */
    public RepositoryFactory(LabelModule labelModule, InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth) {
        this.kind = 8;
        this.dependency = labelModule;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * createKindFour and createKindFive only fix the kind and keep the argument order unchanged.
     */
    public static RepositoryFactory createKindFour(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth) {
        return new RepositoryFactory(first, second, third, fourth, fifth, 4);
    }

    public static RepositoryFactory createKindFive(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth) {
        return new RepositoryFactory(first, second, third, fourth, fifth, 5);
    }

    /**
     * Kind 6 always uses UserRepositoryProvider.Holder.INSTANCE as the first provider, so callers
     * pass only the other four, each shifted one place along.
     */
    public static RepositoryFactory createKindSix(InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth) {
        UserRepositoryProvider lettersSyntheticPropertyRef = UserRepositoryProvider.Holder.INSTANCE;
        return new RepositoryFactory(lettersSyntheticPropertyRef, second, third, fourth, fifth, 6);
    }
}
