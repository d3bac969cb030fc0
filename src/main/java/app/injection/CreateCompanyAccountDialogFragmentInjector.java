/*
 * Fills a CreateCompanyAccountDialogFragment from two sources: this injector's application
 * component and an activity holder that reaches the host CreateCompanyAccountStep1Activity. inject
 * first sets the fragment's child injector. It then sets a CreateCompanyAccountStore, built from
 * the activity's company id plus context, person and Realm dependencies. Last it sets a
 * CompanyFollowSync use case, the company id itself and an action logger.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.CompanyAccountApi;
import apifactory.ApiProviderFactory;
import app.company3.CompanyFollowersLoader;
import app.company4.CompanyFollowSync;
import app.dispatch5.ScreenStateDispatcher;
import app.model5.RealmProvider;
import app.person2.PersonIdRawValueRepository;
import app.preferences.AppPreferences;
import app.result.PersonDetailState;
import companyaccount.CreateCompanyAccountGateway;
import companyaccount.CreateCompanyAccountStore;
import dagger.android.AndroidInjector;
import intrinsics.NullChecks;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.company.CompanyId;
import user.settings.UserSettings;

public final class CreateCompanyAccountDialogFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent5 activityHolder;

    public CreateCompanyAccountDialogFragmentInjector(AppComponent appComponent2, ActivityInjectorComponent5 activityInjectorComponent5) {
        this.appComponent = appComponent2;
        this.activityHolder = activityInjectorComponent5;
    }

    @Override
    public final void inject(Object obj) {
        CreateCompanyAccountDialogFragment createCompanyAccountDialogFragment = (CreateCompanyAccountDialogFragment) obj;
        // The child injector comes from the activity holder's buildInjector rather than from the
        // application component.
        createCompanyAccountDialogFragment.androidInjector = this.activityHolder.buildInjector();
        ActivityInjectorComponent5 activityInjectorComponent5 = this.activityHolder;
        // The cast requires the holder's activity to be a CreateCompanyAccountStep1Activity; any
        // other type throws ClassCastException after androidInjector is already set.
        CompanyId companyId2 = ((CreateCompanyAccountStep1Activity) activityInjectorComponent5.moduleHolder.activity).getCompanyId$component_company_detail_eightRelease();
        NullChecks.checkExpressionNotNull(companyId2, "activity.companyId");
        // Store dependencies come from the holder's own appComponent, while the use case below
        // draws on this injector's appComponent.
        AppComponent activityAppComponent = activityInjectorComponent5.appComponent;
        NullChecks intrinsics = activityAppComponent.intrinsics;
        Context context = activityAppComponent.dependencies.getContext();
        // Objects.requireNonNull turns a null component dependency into a NullPointerException
        // with this message, stopping injection partway.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = activityAppComponent.dependencies.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        PersonIdRawValueRepository personIdRawValueRepository = activityAppComponent.createUserSession();
        PersonDetailState personDetailState = new PersonDetailState(personDao, personIdRawValueRepository);
        RealmProvider realmProvider = activityAppComponent.dependencies.getRealmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(intrinsics);
        // The store gets the first company id read; a second read below fills the fragment's own
        // companyId field.
        createCompanyAccountDialogFragment.createCompanyAccountStore = new CreateCompanyAccountStore(context, companyId2, personDetailState, realmProvider);
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent4 = this.appComponent;
        // The CompanyAccountApi provider is built from the component's retrofit holder, a Retrofit
        // builder and an API client from createApiClient.
        ApiProvider buildProvider = ApiProviderFactory.buildProvider(appComponent4.retrofitHolder, appComponent4.createRetrofitBuilder(), CompanyAccountApi.class, appComponent4.createApiClient());
        CompanyFollowersLoader companyFollowersLoader = this.appComponent.createCompanyFollowersLoader();
        AppComponent appComponent6 = this.appComponent;
        NullChecks intrinsics2 = appComponent6.intrinsics;
        AppPreferences appPreferences = appComponent6.createPrefsStore();
        UserSettings userSettings = appComponent6.createUserSettings();
        CreateCompanyAccountGateway createCompanyAccountGateway = new CreateCompanyAccountGateway(appPreferences, userSettings);
        Objects.requireNonNull(intrinsics2);
        // The field named createCompanyAccountUseCase receives a CompanyFollowSync combining the
        // dispatcher, the API provider, the followers loader and a gateway over preferences and
        // user settings.
        createCompanyAccountDialogFragment.createCompanyAccountUseCase = new CompanyFollowSync(screenStateDispatcher, buildProvider, companyFollowersLoader, createCompanyAccountGateway);
        // The id is read again through this injector's holder and guarded with the same label
        // before it is assigned.
        CompanyId companyId3 = ((CreateCompanyAccountStep1Activity) this.activityHolder.moduleHolder.activity)
                .getCompanyId$component_company_detail_eightRelease();
        NullChecks.checkExpressionNotNull(companyId3, "activity.companyId");
        createCompanyAccountDialogFragment.companyId = companyId3;
        createCompanyAccountDialogFragment.actionLogger = AppComponent.createActionLogger(this.appComponent);
    }
}
