/*
 * Fills the dependency fields of a DBReConstructingActivity from the shared AppComponent. inject
 * casts its argument, then builds four use cases and wraps them in one AllSyncTask: background
 * account access, full sync, data mapping with encryption settings, and SQLite migration. It also
 * sets navigation, version, feature-gate, change-request and flag collaborators. Each value pulled
 * from baseComponent passes a requireNonNull check, so a null aborts injection with
 * NullPointerException before that field is written. Objects created with new here are fresh on
 * every call.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.background.BackgroundAccountProvider;
import app.core.module.SharedModule;
import app.dispatch5.UseCaseDispatcher;
import app.mapping2.MappingUseCase;
import app.mapping2.SqLiteMigrationUseCase;
import app.sqlite.DatabaseHolder;
import app.database.DatabaseProvider;
import app.preferences.AppPreferences;
import app.navigation3.NavigationIntents;
import app.sync.AllSyncTask;
import api.client.ApiProvider;
import appversion.ApplicationVersionStore;
import dagger.android.AndroidInjector;
import pellerel.DbChangeRequestUseCase;
import dbencryption.EncryptionSettingsStore;
import app.view.ReleaseFeatureGate;
import net.dorviria.common.domain.usecase.AllSyncUseCase;
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity;

public final class DbReConstructingActivityInjector implements AndroidInjector {

    public DbReConstructingActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        // Passing any other type makes this cast throw ClassCastException.
        DBReConstructingActivity dBReConstructingActivity = (DBReConstructingActivity) obj;
        // The child injector comes from AppComponent.injectorFactory, as in the other activity
        // injectors of this package.
        dBReConstructingActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // This first dispatcher is kept for the outer AllSyncTask; each inner use case below takes
        // its own dispatcher and context from baseComponent.
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher useCaseDispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher2, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.createApiProvider(this.component);
        DatabaseHolder databaseHolder = this.component.baseComponent.databaseHolder();
        Objects.requireNonNull(databaseHolder, "Cannot return null from a non-@Nullable component method");
        // The account provider combines dispatcher, context, API provider and database holder with
        // a user session newly created by the component.
        BackgroundAccountProvider backgroundAccountProvider = new BackgroundAccountProvider(useCaseDispatcher2, context, apiProvider, databaseHolder, this.component.createUserSession());
        UseCaseDispatcher useCaseDispatcher3 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher3, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // The full sync step needs only a dispatcher and a context.
        AllSyncUseCase allSyncUseCase = new AllSyncUseCase(useCaseDispatcher3, context2);
        UseCaseDispatcher useCaseDispatcher4 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher4, "Cannot return null from a non-@Nullable component method");
        Context context3 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        // This encryption settings store goes only to MappingUseCase; the change-request use case
        // further down gets a separate store built from its own context lookup.
        EncryptionSettingsStore encryptionSettingsStore = new EncryptionSettingsStore(context3);
        Context context4 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable component method");
        MappingUseCase mappingUseCase = new MappingUseCase(useCaseDispatcher4, encryptionSettingsStore, context4);
        UseCaseDispatcher useCaseDispatcher5 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher5, "Cannot return null from a non-@Nullable component method");
        DatabaseProvider databaseProvider = this.component.baseComponent.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        // The assembled task becomes dbReConstructUseCase. Its migration step is built inline from
        // a dispatcher, the database provider and a preferences store from createPrefsStore.
        dBReConstructingActivity.dbReConstructUseCase = new AllSyncTask(useCaseDispatcher, backgroundAccountProvider, allSyncUseCase, mappingUseCase, new SqLiteMigrationUseCase(useCaseDispatcher5, databaseProvider, this.component.createPrefsStore()));
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        dBReConstructingActivity.activityIntentResolver = navigationIntents;
        AppComponent appComponent = this.component;
        SharedModule versionModule = appComponent.versionModule;
        AppPreferences appPreferences = appComponent.createPrefsStore();
        Context context5 = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context5, "Cannot return null from a non-@Nullable component method");
        // The version store reads from a newly created AppPreferences together with the context,
        // and is assigned only after the module check below passes.
        ApplicationVersionStore applicationVersionStore = new ApplicationVersionStore(appPreferences, context5);
        Objects.requireNonNull(versionModule);
        dBReConstructingActivity.applicationVersionRepository = applicationVersionStore;
        ReleaseFeatureGate releaseFeatureGate = this.component.baseComponent.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate, "Cannot return null from a non-@Nullable component method");
        // The release feature gate is taken unchanged from the base component once it is known to
        // be non-null.
        dBReConstructingActivity.feature = releaseFeatureGate;
        UseCaseDispatcher useCaseDispatcher6 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher6, "Cannot return null from a non-@Nullable component method");
        Context context6 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context6, "Cannot return null from a non-@Nullable component method");
        // The change-request status use case pairs a fresh dispatcher with its own
        // EncryptionSettingsStore.
        dBReConstructingActivity.updateDBChangeRequestStatusUseCase = new DbChangeRequestUseCase(useCaseDispatcher6, new EncryptionSettingsStore(context6));
        // The flag repository is whatever createWalletStore returns; no null check is applied to
        // it.
        dBReConstructingActivity.applicationFlagRepository = this.component.createWalletStore();
    }

    public final AppComponent component;
}
