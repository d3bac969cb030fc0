/*
 * Creates an InternationalIntroduceActivityInjector for an activity instance; the instance is cast
 * and null-checked and then dropped, because the injector keeps only the app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;

public final class InternationalIntroduceActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InternationalIntroduceActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Throws ClassCastException for other types and NullPointerException for null, before any
        // injector is made.
        Objects.requireNonNull((InternationalIntroduceActivity) instance);
        return new InternationalIntroduceActivityInjector(component);
    }
}
