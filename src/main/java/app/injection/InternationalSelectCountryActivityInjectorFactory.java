/*
 * Makes the injector for InternationalSelectCountryActivity: create checks the argument's type and
 * non-null value, then returns a new CountrySelectActivityInjector bound to the stored
 * AppComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;

public final class InternationalSelectCountryActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public InternationalSelectCountryActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object activity){
    // Null passes the cast but fails requireNonNull, and any other type throws ClassCastException.
    Objects.requireNonNull((InternationalSelectCountryActivity)activity);
    return new CountrySelectActivityInjector(this.component);
  }
}
