/*
 * Injects a LoginErrorDialogFragment with the AppComponent's Android injector and the environment
 * configuration taken from the component's dependencies.
 */
package app.injection;

import java.util.Objects;

import app.environment.EnvironmentConfig;
import dagger.android.AndroidInjector;
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;

public final class LoginErrorDialogFragmentInjector implements AndroidInjector<LoginErrorDialogFragment> {
    public final AppComponent component;

    public LoginErrorDialogFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(LoginErrorDialogFragment instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        // A null configuration throws NullPointerException here, so the fragment's field is never
        // set to null by this injector.
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        instance.environmentConfiguration = environmentConfig;
    }
}
