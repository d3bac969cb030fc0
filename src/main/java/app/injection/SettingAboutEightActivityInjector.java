/*
 * Injects a SettingAboutEightActivity with the app-wide injector from AppComponent.injectorFactory
 * and the user status repository from the core component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;

public final class SettingAboutEightActivityInjector implements AndroidInjector<SettingAboutEightActivity> {
    public final AppComponent component;

    public SettingAboutEightActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(SettingAboutEightActivity instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        // A null from userStatusRepository throws NullPointerException after androidInjector has
        // already been assigned.
        instance.userStatusStore = Objects.requireNonNull(component.coreComponent.userStatusRepository(),
                "Cannot return null from a non-@Nullable component method");
    }
}
