/*
 * Sets the injector factory, the onboarding status, the action logger and the intent resolver on
 * an InternationalFinishActivity, all taken from one AppComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalFinishActivity;

@SuppressWarnings("unused")
public final class InternationalFinishActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public InternationalFinishActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        InternationalFinishActivity activity = (InternationalFinishActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        // The value comes from onboardingStatusProvider.get(), which is called once on every
        // inject.
        activity.onboadingStatus = component.onboardingStatusProvider.get();
        activity.actionLogger = AppComponent.actionLogger(component);
        // A null intent resolver from the core component fails here with the given message rather
        // than later inside the activity.
        activity.activityIntentResolver = Objects.requireNonNull(component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
    }
}
