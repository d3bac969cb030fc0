/*
 * Fills a ProfileCardDetailMenuFragment using an AppComponent and an ActivityInjectorComponent3.
 * The person id is read from the sub-component's appModule twice: once for the fragment's personId
 * field and once for the PersonBooleanFlag stored as canDeleteMyCardStore. The share and unshare
 * use cases are built from separately fetched dispatchers and the same kinds of API inputs.
 * Navigation intents and the action logger are copied straight onto the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.PeopleApi;
import app.actionlog.ActionLogger;
import app.di.providers.ActivityDataProvider;
import app.di.scope.ActivityScopeModule;
import app.dispatcher.Dispatcher;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.person.api.PersonWriteApi;
import app.person.detail.PersonShareStatusRepository;
import app.company.vp.TeamIdProvider;
import person.gender.PersonBooleanFlag;
import person.query.PersonLinkQuery;
import person.query.PersonTagQuery;
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment;
import net.dorviria.domain.person.PersonId;

public final class ProfileCardDetailMenuFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent3 subComponent;

    public ProfileCardDetailMenuFragmentMembersInjector(AppComponent appComponent, ActivityInjectorComponent3 subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final void inject(Object o) {
        ProfileCardDetailMenuFragment target = (ProfileCardDetailMenuFragment) o;
        target.androidInjector = subComponent.androidInjector();

        // ActivityDataProvider.providePersonId is called again further down, so the fragment field
        // and the flag each get their own result of this call.
        PersonId personId = ActivityDataProvider.providePersonId(subComponent.appModule);
        target.personId = personId;

        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        PersonWriteApi writeApi = AppComponent.personWriteApi(appComponent);
        ApiProvider<PeopleApi> apiProvider = appComponent.peopleApiProvider();
        TeamIdProvider teamIdProvider = appComponent.teamIdProvider();
        // PersonTagQuery takes the write API before the people API provider, while PersonLinkQuery
        // below takes them in the reverse order. Keep each argument order when editing either one.
        PersonTagQuery tagQuery = new PersonTagQuery(dispatcher, writeApi, apiProvider, teamIdProvider);
        target.sharePersonUseCase = tagQuery;

        Dispatcher dispatcher2 = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> apiProvider2 = appComponent.peopleApiProvider();
        PersonWriteApi writeApi2 = AppComponent.personWriteApi(appComponent);
        TeamIdProvider teamIdProvider2 = appComponent.teamIdProvider();
        PersonLinkQuery linkQuery = new PersonLinkQuery(dispatcher2, apiProvider2, writeApi2, teamIdProvider2);
        target.unSharePersonUseCase = linkQuery;

        NavigationIntents navigationIntents = appComponent.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;

        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        target.actionLogger = actionLogger;

        PersonId personId2 = ActivityDataProvider.providePersonId(subComponent.appModule);
        ActivityScopeModule scopeModule = appComponent.activityScopeModuleAlt;
        RealmProvider realmProvider = appComponent.baseComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // The share-status repository reads through the null-checked RealmProvider and is paired
        // with the person id in PersonBooleanFlag.
        PersonShareStatusRepository statusRepository = new PersonShareStatusRepository(realmProvider);
        // This only checks that activityScopeModuleAlt is non-null. A null module still fails
        // injection here, before canDeleteMyCardStore is set.
        Objects.requireNonNull(scopeModule);
        PersonBooleanFlag booleanFlag = new PersonBooleanFlag(personId2, statusRepository);
        target.canDeleteMyCardStore = booleanFlag;
    }
}
