/*
 * Creates the AndroidInjector for an InternationalMailAuthenticatedActivity. The activity itself
 * is only checked, and the injector is built from the AppComponent alone.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity;

public final class InternationalMailInjectorFactory
        implements AndroidInjector.Factory {
    public final AppComponent component;

    public InternationalMailInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A wrong type throws ClassCastException and null throws NullPointerException; the
        // instance is not passed on.
        Objects.requireNonNull(
                ((InternationalMailAuthenticatedActivity) instance));
        return new InternationalMailAuthenticatedActivityInjector(component);
    }
}
