/*
 * Injects a MailSettingsFragment with the Android injector, the account manager and the
 * environment configuration, all taken from the app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.environment.EnvironmentConfig;
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment;
import net.dorviria.net.account.EightNewAccountManager;

public final class MailSettingsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public MailSettingsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if the instance is not a MailSettingsFragment.
        MailSettingsFragment target = (MailSettingsFragment) instance;

        target.androidInjector = AppComponent.androidInjector(component);

        // Both resourcesProvider values are null-checked before assignment, so a missing binding
        // throws NullPointerException and leaves the fields after it unset.
        EightNewAccountManager accountManager = component.resourcesProvider.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        target.accountManager = accountManager;
        EnvironmentConfig environmentConfig = component.resourcesProvider.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        target.environmentConfiguration = environmentConfig;
    }
}
