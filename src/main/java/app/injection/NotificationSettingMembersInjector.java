/*
 * Field injector for NotificationSettingActivity. inject casts the given object and fills
 * androidInjector from the AppComponent, then fills accountManager and environmentConfiguration
 * from the core component after null-checking each one.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.environment.EnvironmentConfig;
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity;
import net.dorviria.net.account.EightNewAccountManager;

public final class NotificationSettingMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException before any field is set.
        NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) obj;
        notificationSettingActivity.androidInjector = AppComponent.injectorFactory(this.component);
        EightNewAccountManager accountManager = this.component.coreComponent.accountManager();
        // A null account manager throws here after androidInjector is set, so the activity is left
        // partly injected and environmentConfiguration stays unset.
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        notificationSettingActivity.accountManager = accountManager;
        EnvironmentConfig environmentConfig = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        notificationSettingActivity.environmentConfiguration = environmentConfig;
    }

    public NotificationSettingMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }
}
