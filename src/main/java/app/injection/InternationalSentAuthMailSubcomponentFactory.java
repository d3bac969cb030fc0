/*
 * Creates the members injector for InternationalSentAuthMailActivity. create casts and null-checks
 * its argument, so null throws NullPointerException and another type throws ClassCastException;
 * only the component reaches the injector.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;

public final class InternationalSentAuthMailSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public InternationalSentAuthMailSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((InternationalSentAuthMailActivity) instance);
    return new InternationalSentAuthMailActivityMembersInjector(component);
  }
}
