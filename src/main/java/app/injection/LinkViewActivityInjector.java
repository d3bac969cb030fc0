/*
 * Fills the fields of a LinkViewActivity for injection. inject pulls shared services from the app
 * component's core component: environment config, intent resolver, feature gate, account manager
 * and context. It builds per-call helpers such as the toolbar binder and the disposable bag, then
 * assembles a DeepLinkResolver as the link intent factory. Each core lookup is null-checked, so a
 * missing service throws NullPointerException and leaves only the fields set so far. Apart from
 * the two references held since construction, nothing is kept between calls.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.actionlog.ActionLogger;
import app.environment.EnvironmentConfig;
import app.module.ActivityInstanceModule;
import app.navigation3.NavigationIntents;
import app.person2.PersonIdSource;
import app.toolbar.DisposableBag;
import app.toolbar.ToolbarMenu;
import app.view.ReleaseFeatureGate;
import dagger.android.AndroidInjector;
import deeplink.EnvHolder;
import deeplink2.DeepLinkResolver;
import net.dorviria.net.account.EightNewAccountManager;
import net.dorviria.ui.common.activities.LinkViewActivity;

public final class LinkViewActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityInstanceModule activityModule;

    public LinkViewActivityInjector(AppComponent appComponent, ActivityInstanceModule activityInstanceModule) {
        this.appComponent = appComponent;
        this.activityModule = activityInstanceModule;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object o) {
        // The cast throws ClassCastException for a different type before any field is assigned.
        LinkViewActivity linkViewActivity = (LinkViewActivity) o;
        linkViewActivity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        PersonIdSource createPersonIdSource = AppComponent.createPersonIdSource(this.appComponent);
        // The resolver at the end makes its own createPersonIdSource call rather than reusing this
        // value.
        linkViewActivity.myPersonIdStore = createPersonIdSource;
        EnvironmentConfig environmentConfig = this.appComponent.coreComponent.environmentConfig();
        // A null environment config throws here, after androidInjector and myPersonIdStore are
        // already set. Every later lookup is guarded the same way.
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        linkViewActivity.environmentConfiguration = environmentConfig;
        ActionLogger actionLogger = AppComponent.createActionLogger(this.appComponent);
        linkViewActivity.actionLogger = actionLogger;

        NavigationIntents navigationIntents = this.appComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        linkViewActivity.activityIntentResolver = navigationIntents;
        ReleaseFeatureGate releaseFeatureGate = this.appComponent.coreComponent.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate, "Cannot return null from a non-@Nullable component method");
        linkViewActivity.feature = releaseFeatureGate;
        // The toolbar binder gets the activity held by activityModule, not the object being
        // injected. A null there throws and leaves webViewControlBinder and the later fields
        // unset.
        LinkViewActivity linkViewActivity3 = (LinkViewActivity) this.activityModule.activityInstance;
        Objects.requireNonNull(linkViewActivity3, "Cannot return null from a non-@Nullable @Provides method");
        ToolbarMenu toolbarMenu = new ToolbarMenu(linkViewActivity3);
        linkViewActivity.webViewControlBinder = toolbarMenu;
        // A new DisposableBag is created on every inject, so each activity gets its own bag.
        DisposableBag disposableBag = new DisposableBag();
        linkViewActivity.webViewClientEventBinder = disposableBag;

        EightNewAccountManager accountManager = this.appComponent.coreComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        linkViewActivity.accountManager = accountManager;

        // The resolver's inputs are looked up again rather than taken from the fields assigned
        // above. The environment config is fetched twice more: once to wrap in an EnvHolder and
        // once to pass as is.
        NavigationIntents navigationIntents2 = this.appComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents2, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig2 = this.appComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig2, "Cannot return null from a non-@Nullable component method");
        EnvHolder envHolder = new EnvHolder(environmentConfig2);
        EnvironmentConfig environmentConfig3 = this.appComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig3, "Cannot return null from a non-@Nullable component method");
        PersonIdSource personIdSource = AppComponent.createPersonIdSource(this.appComponent);
        Context context = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Arguments go in constructor order: intent resolver, env holder, raw environment config,
        // person id source, then context.
        DeepLinkResolver deepLinkResolver = new DeepLinkResolver(navigationIntents2, envHolder, environmentConfig3, personIdSource, context);
        linkViewActivity.linkIntentFactory = deepLinkResolver;
    }
}
