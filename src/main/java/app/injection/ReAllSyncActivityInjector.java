/*
 * Fills a ReAllSyncActivity's fields from the app component. Component factory methods create its
 * background sync scheduler and service-status repository. Navigation and chat intent resolvers
 * come from the base component, and an action logger comes from the app component.
 */
package app.injection;

import java.util.Objects;

import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity;

public final class ReAllSyncActivityInjector implements AndroidInjector {

    public ReAllSyncActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        ReAllSyncActivity reAllSyncActivity = (ReAllSyncActivity) obj;
        reAllSyncActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // The results of createAccountService and createWorkerFactory are assigned without null
        // checks, unlike the two base-component values below.
        reAllSyncActivity.backgroundSyncScheduler = this.component.createAccountService();
        reAllSyncActivity.serviceRunningStatusRepository = this.component.createWorkerFactory();
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        reAllSyncActivity.activityIntentResolver = navigationIntents;
        ChatCallbacks chatCallbacks = this.component.baseComponent.chatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        reAllSyncActivity.serviceIntentResolver = chatCallbacks;
        reAllSyncActivity.actionLogger = AppComponent.provideActionLogger(this.component);
    }

    public final AppComponent component;
}
