/*
 * Injects a FriendCardDetailMenuFragment from two sources. The FriendCardDetailComponent scope
 * supplies the activity injector, the person id and the friend store. The AppComponent supplies
 * the dispatcher, the APIs, the DAO and the repositories. The share query, the unshare query and
 * the menu items store are built new on each call, while the friend store comes from the scope's
 * provider. The person id is read from the scope's contextModule twice, and the second read feeds
 * both the status store and the menu items store.
 */
package app.injection;

import java.util.Objects;

import app.callbacks.ShareStatusActionsStore;
import kotlin.jvm.internal.Intrinsics;
import app.di.providers.SwitchingProvider;
import app.model5.RealmProvider;
import app.person3.PersonStatusStore;
import scope.ActivityScopeModule;
import app.userstatus.UserStatusRepository;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;
import person.query.PersonLinkQuery;
import person.query.PersonTagQuery;

public final class FriendCardDetailMenuFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailComponent scope;

    public final Intrinsics personIdHolder;

    public FriendCardDetailMenuFragmentInjector(
            AppComponent component,
            FriendCardDetailComponent scope,
            Intrinsics personIdHolder) {
        this.component = component;
        this.scope = scope;
        this.personIdHolder = personIdHolder;
    }

    @Override
    public final void inject(Object o) {
        FriendCardDetailMenuFragment instance = (FriendCardDetailMenuFragment) o;
        instance.androidInjector = scope.activityInjector();
        instance.personId = SwitchingProvider.providePersonId(scope.contextModule);
        // The share query and the unshare query below take the same dependencies in a different
        // order: personWriteApi is the second argument here and the third in PersonLinkQuery.
        instance.sharePersonUseCase = new PersonTagQuery(
                Objects.requireNonNull(
                        component.applicationComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.personWriteApi(this.component),
                this.component.apiProvider(),
                this.component.teamIdProvider());
        instance.unSharePersonUseCase = new PersonLinkQuery(
                Objects.requireNonNull(
                        this.component.applicationComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                this.component.apiProvider(),
                AppComponent.personWriteApi(this.component),
                this.component.teamIdProvider());
        instance.activityIntentResolver = Objects.requireNonNull(
                this.component.applicationComponent.navigationIntents(),
                "Cannot return null from a non-@Nullable component method");
        ActivityScopeModule activityScopeModule = this.component.activityScopeModule;
        // Each application-component dependency is null-checked before use, so a missing binding
        // fails injection here rather than later inside the stores.
        PersonDao personDao = Objects.requireNonNull(
                this.component.applicationComponent.personDao(),
                "Cannot return null from a non-@Nullable component method");
        Intrinsics intrinsics = this.component.intrinsics;
        RealmProvider realmProvider = Objects.requireNonNull(
                this.component.applicationComponent.realmProvider(),
                "Cannot return null from a non-@Nullable component method");
        UserStatusRepository userStatusRepository = Objects.requireNonNull(
                this.component.applicationComponent.userStatusRepository(),
                "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(intrinsics);
        Objects.requireNonNull(activityScopeModule);
        // This id keys both PersonStatusStore and ShareStatusActionsStore, so the two stores are
        // built for the same person.
        PersonId id = SwitchingProvider.providePersonId(scope.contextModule);
        Objects.requireNonNull(this.personIdHolder);
        PersonStatusStore personStatusStore = new PersonStatusStore(id, realmProvider, userStatusRepository);
        instance.friendCardDetailMenuItemsStore = new ShareStatusActionsStore(personDao, personStatusStore, id);
        // The friend store is taken from the scope's provider rather than built here, so whether
        // it is shared depends on how that provider is set up.
        instance.friendCardIdStore = scope.friendStoreProvider.get();
    }
}
