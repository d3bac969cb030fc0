/*
 * Factory for ConversionOptionLandingActivity injectors, built around one AppComponent; each
 * create call returns a fresh injector.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity;

public final class ConversionOptionLandingActivitySubcomponentBuilder implements AndroidInjector.Factory<ConversionOptionLandingActivity> {

    public final AppComponent component;

    public ConversionOptionLandingActivitySubcomponentBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector<ConversionOptionLandingActivity> create(ConversionOptionLandingActivity instance) {
        // A null activity throws NullPointerException here, before any injector is made; the
        // activity itself is not passed to the injector.
        Objects.requireNonNull(instance);
        return new ConversionOptionLandingActivityInjector(component);
    }
}
