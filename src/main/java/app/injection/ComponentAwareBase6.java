/*
 * Extends SendAuthenticationCodeActivityInjector and stores the AppComponent given to its
 * constructor in a public final field.
 */
package app.injection;

import onboarding.di.SendAuthenticationCodeActivityInjector;

public final class ComponentAwareBase6 extends SendAuthenticationCodeActivityInjector {
  public final AppComponent component;

  public ComponentAwareBase6(AppComponent component) {
    this.component = component;
  }
}
