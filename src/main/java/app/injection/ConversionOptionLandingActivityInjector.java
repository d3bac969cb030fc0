/*
 * Fills the injectable fields of a ConversionOptionLandingActivity from one AppComponent. It sets
 * the injector factory, the profile taken from myProfileProvider and the action logger, then two
 * core-component values that must not be null.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity;

@SuppressWarnings("unused")
public final class ConversionOptionLandingActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public ConversionOptionLandingActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any other type, so this injector only works on
        // that activity.
        ConversionOptionLandingActivity activity = (ConversionOptionLandingActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        activity.myProfile = component.myProfileProvider.get();
        activity.actionLogger = AppComponent.actionLogger(component);
        // requireNonNull turns a null from the core component into an immediate
        // NullPointerException carrying this message.
        activity.activityIntentResolver = Objects.requireNonNull(component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
        activity.userStatusStore = Objects.requireNonNull(component.coreComponent.userStatusStore(), "Cannot return null from a non-@Nullable component method");
    }
}
