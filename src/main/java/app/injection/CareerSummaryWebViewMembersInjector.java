/*
 * Field injector for CareerSummaryWebViewActivity. inject casts the given object, then sets its
 * androidInjector, accountManager and environmentConfiguration from the AppComponent and its core
 * component. Each core value is null-checked before it is stored.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.environment.EnvironmentConfig;
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity;
import net.dorviria.net.account.EightNewAccountManager;

public final class CareerSummaryWebViewMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // Any object that is not a CareerSummaryWebViewActivity fails here with
        // ClassCastException, before any field is set.
        CareerSummaryWebViewActivity careerSummaryWebViewActivity = (CareerSummaryWebViewActivity) obj;
        careerSummaryWebViewActivity.androidInjector = AppComponent.injectorFactory(this.component);
        EightNewAccountManager accountManager = this.component.coreComponent.accountManager();
        // If the core component returns null, NullPointerException is thrown here after
        // androidInjector has already been assigned, so the activity is left only partly injected.
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        careerSummaryWebViewActivity.accountManager = accountManager;
        EnvironmentConfig environmentConfig = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        careerSummaryWebViewActivity.environmentConfiguration = environmentConfig;
    }

    public CareerSummaryWebViewMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }
}
