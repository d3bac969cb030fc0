/*
 * Sets a NotificationSettingMenuDialogFragment's nested injector, intent resolver and action
 * logger when inject is called. The nested injector comes from the ActivityInjectorComponent4
 * given at construction, while the resolver and logger come from the AppComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import intent.ActivityIntentResolver;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;

public final class NotificationSettingMenuDialogFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent4 activityInjectorComponent4;

    public NotificationSettingMenuDialogFragmentInjector(AppComponent appComponent, ActivityInjectorComponent4 activityInjectorComponent4) {
        this.appComponent = appComponent;
        this.activityInjectorComponent4 = activityInjectorComponent4;
    }

    @Override
    public final void inject(Object o) {
        NotificationSettingMenuDialogFragment instance = (NotificationSettingMenuDialogFragment) o;
        instance.androidInjector = this.activityInjectorComponent4.createInjector();
        ActivityIntentResolver activityIntentResolver = this.appComponent.dependencies.getActivityIntentResolver();
        // A null resolver throws NullPointerException here, after the nested injector is already
        // set but before the action logger is.
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = activityIntentResolver;
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
    }
}
