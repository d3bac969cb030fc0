/*
 * Factory for InternationalFinishActivity injectors, holding one AppComponent; each create call
 * returns a new InternationalFinishActivityInjector.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalFinishActivity;

public final class InternationalFinishActivitySubcomponentBuilder implements AndroidInjector.Factory<InternationalFinishActivity> {

    public final AppComponent component;

    public InternationalFinishActivitySubcomponentBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector<InternationalFinishActivity> create(InternationalFinishActivity instance) {
        // A null activity throws NullPointerException before any injector exists; the activity is
        // only checked, not passed on.
        Objects.requireNonNull(instance);
        return new InternationalFinishActivityInjector(component);
    }
}
