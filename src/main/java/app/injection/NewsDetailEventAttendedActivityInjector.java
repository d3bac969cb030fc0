/*
 * Sets the injector factory on a NewsDetailEventAttendedActivity, plus three core-component
 * values: account manager, environment configuration and intent resolver.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;

@SuppressWarnings("unused")
public final class NewsDetailEventAttendedActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public NewsDetailEventAttendedActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException if this injector is used on any other type.
        NewsDetailEventAttendedActivity activity = (NewsDetailEventAttendedActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        // Each core-component value is null-checked, so a null account manager, configuration or
        // resolver stops injection with the given message.
        activity.accountManager = Objects.requireNonNull(component.coreComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = Objects.requireNonNull(component.coreComponent.environmentConfiguration(), "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = Objects.requireNonNull(component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
    }
}
