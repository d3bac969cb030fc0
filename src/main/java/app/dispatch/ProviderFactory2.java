/*
 * Builds, on each get call, one of four objects from its suppliers, with the case index choosing
 * which: a send-friend-cards use case, a post item binder, a person detail store factory, or a
 * person fetcher. Both constructors fill the same fields. The seven-argument one stores the sixth
 * supplier in scopedModule and takes any index, while the six-argument one stores an
 * ActivityScopeModule there and fixes the index at 3. Cases 0 to 2 read scopedModule as a Supplier
 * and the last case reads it as an ActivityScopeModule, so the constructor used must match the
 * index.
 */
package app.dispatch;

import android.content.Context;

import java.util.Objects;

import net.dorviria.domain.person.PersonId;

import supply.Supplier;

import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import scope.ActivityScopeModule;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.UserIconBinder;
import app.keystore.KeyPackageSource;
import app.model5.RealmProvider;
import person.PersonFetchWithCache;
import app.person.detail.PersonDetailStoreFactoryImpl;
import app.person.detail2.PersonFlagFlowFactory;
import app.person2.PersonRemoteStore;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.provider2.PostItemMessageBinder;
import app.sqlite.PhotoDataStore;
import kotlin.jvm.internal.Intrinsics;
import di.providers.PostDetailUpdatedSkillItemBinder;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.CardPostItemActions;
import scan.DateSlot;
import scan.MemoDraftSlot;
import scan.MemoDraftStore;

/**
 * Builds one of four objects from its providers, chosen by the case index.
 * In the last case the scoped module is the activity module instead of a provider.
 */
public final class ProviderFactory2 implements Supplier {
    /**
     * Values 0, 1 and 2 pick the first three objects. Any other value builds the person fetcher,
     * which needs an ActivityScopeModule in scopedModule.
     */
    public final int $caseIndex;
    /**
     * Declared as Object because it holds either the sixth supplier or the activity module,
     * depending on the constructor.
     */
    public final Object scopedModule;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    public final Supplier fourthProvider;
    public final Supplier fifthProvider;

    /**
     * Stores the sixth supplier as scopedModule. With an index of 3 or more, get casts that
     * supplier to ActivityScopeModule and throws ClassCastException.
     */
    public ProviderFactory2(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, int i) {
        $caseIndex = i;
        firstProvider = supplier;
        secondProvider = supplier2;
        thirdProvider = supplier3;
        fourthProvider = supplier4;
        fifthProvider = supplier5;
        scopedModule = supplier6;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch ($caseIndex) {
            case 0:
                {
                    // The five suppliers are read in order, then the sixth through scopedModule.
                    // Its cast to Supplier holds only when the seven-argument constructor was
                    // used.
                    ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) firstProvider.get();
                    PhotoDataStore photoDataStore = (PhotoDataStore) secondProvider.get();
                    Context context = (Context) thirdProvider.get();
                    DateSlot dateSlot = (DateSlot) fourthProvider.get();
                    MemoDraftSlot memoDraftSlot = (MemoDraftSlot) fifthProvider.get();
                    // The memo draft store comes last, from scopedModule, matching the last
                    // parameter of the use case constructor.
                    MemoDraftStore memoDraftStore = (MemoDraftStore) ((Supplier) this.scopedModule).get();
                    return new SendFriendCardsUseCase(screenStateDispatcher, photoDataStore, context, dateSlot, memoDraftSlot, memoDraftStore);
                }
            case 1:
                {
                    Context context = (Context) firstProvider.get();
                    PostItemIconTitleTimeBinder postItemIconTitleTimeBinder = (PostItemIconTitleTimeBinder) secondProvider.get();
                    PostItemMessageBinder postItemMessageBinder = (PostItemMessageBinder) thirdProvider.get();
                    UserIconBinder userIconBinder = (UserIconBinder) fourthProvider.get();
                    ActionLogger actionLogger = (ActionLogger) fifthProvider.get();
                    CardPostItemActions cardPostItemActions = (CardPostItemActions) ((Supplier) this.scopedModule).get();
                    return new PostDetailUpdatedSkillItemBinder(context, postItemIconTitleTimeBinder, postItemMessageBinder, userIconBinder, actionLogger, cardPostItemActions);
                }
            case 2:
                {
                    RealmProvider realmProvider = (RealmProvider) firstProvider.get();
                    PersonDao personDao = (PersonDao) secondProvider.get();
                    CardSqliteDataSource cardSqliteDataSource = (CardSqliteDataSource) thirdProvider.get();
                    PersonFlagFlowFactory personFlagFlowFactory = (PersonFlagFlowFactory) fourthProvider.get();
                    EnvironmentConfig environmentConfig = (EnvironmentConfig) fifthProvider.get();
                    // Here the sixth value is the Context, unlike case 1, where it is the post
                    // item actions.
                    Context context = (Context) ((Supplier) this.scopedModule).get();
                    return new PersonDetailStoreFactoryImpl(realmProvider, personDao, cardSqliteDataSource, personFlagFlowFactory, environmentConfig, context);
                }
            default:
                {
                    ActivityScopeModule activityScopeModule = (ActivityScopeModule) this.scopedModule;
                    PersonId personId = (PersonId) firstProvider.get();
                    ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) secondProvider.get();
                    ApiProvider apiProvider = (ApiProvider) thirdProvider.get();
                    PersonRemoteStore personRemoteStore = (PersonRemoteStore) fourthProvider.get();
                    KeyPackageSource keyPackageSource = (KeyPackageSource) fifthProvider.get();
                    // The module is only checked for null. Each supplied value is then checked
                    // under the name given with it, so a null value fails before the fetcher is
                    // built.
                    Objects.requireNonNull(activityScopeModule);
                    Intrinsics.checkNotNullParameter(personId, "personId");
                    Intrinsics.checkNotNullParameter(screenStateDispatcher, "dispatcher");
                    Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                    Intrinsics.checkNotNullParameter(personRemoteStore, "personTimelineRepository");
                    Intrinsics.checkNotNullParameter(keyPackageSource, "countryDependentSettings");
                    // The constructor receives the five supplied values in the order they were
                    // read.
                    return new PersonFetchWithCache(personId, screenStateDispatcher, apiProvider, personRemoteStore, keyPackageSource);
                }
        }
    }

    /**
     * Fixes the index at 3, so get always takes the person fetcher branch. This constructor keeps
     * the module itself rather than a supplier of it.
     */
    public ProviderFactory2(ActivityScopeModule activityScopeModule, Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5) {
        $caseIndex = 3;
        this.scopedModule = activityScopeModule;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
        this.thirdProvider = supplier3;
        this.fourthProvider = supplier4;
        this.fifthProvider = supplier5;
    }
}
