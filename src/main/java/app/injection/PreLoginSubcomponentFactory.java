/*
 * Returns a new PreLoginActivityInjector for a PreLoginActivity after checking, by cast and
 * requireNonNull, that the argument is non-null and of that type.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.onboarding.ui.PreLoginActivity;

public final class PreLoginSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PreLoginSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((PreLoginActivity) instance);
    return new PreLoginActivityInjector(component);
  }
}
