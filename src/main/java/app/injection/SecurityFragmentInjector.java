/*
 * Injects a SecurityFragment from the AppComponent. It sets the injector factory, a
 * migration-state provider over an encryption settings store, a use case that updates the
 * change-request status, the intent resolver and the action logger.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import dagger.android.AndroidInjector;
import pellerel.DbChangeRequestUseCase;
import dbencryption.EncryptionSettingsStore;
import app.career.DatabaseMigrationStateProvider;
import net.dorviria.component.myPage.ui.settings.SecurityFragment;
import scope.ActivityScopeModule;

// セキュリティ設定画面Fragment
public final class SecurityFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public SecurityFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        SecurityFragment fragment = (SecurityFragment) instance;
        fragment.androidInjector = AppComponent.injectorFactory(this.component);
        {
            // The activity-scope module is only null-checked here; the migration-state provider is
            // built directly from a new EncryptionSettingsStore around the application context.
            ActivityScopeModule module = this.component.activityScopeModule;
            Context context = Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            EncryptionSettingsStore encryptionSettingsStore = new EncryptionSettingsStore(context);
            DatabaseMigrationStateProvider migrationStateProvider = new DatabaseMigrationStateProvider(encryptionSettingsStore);
            Objects.requireNonNull(module);
            fragment.dbEncryptionInfoStore = migrationStateProvider;
        }
        // This use case gets its own new EncryptionSettingsStore, separate from the one behind
        // dbEncryptionInfoStore; both wrap the context from the core component.
        fragment.updateDBChangeRequestStatusUseCase = new DbChangeRequestUseCase(
                Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                new EncryptionSettingsStore(Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
        fragment.activityIntentResolver = Objects.requireNonNull(this.component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
        fragment.actionLogger = AppComponent.actionLogger(this.component);
    }
}
