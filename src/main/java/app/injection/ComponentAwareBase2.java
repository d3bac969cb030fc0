/*
 * Subclass of LatestDorviRiaConfirmActivityInjectorFactory that stores the AppComponent passed to
 * its constructor in a public final field.
 */
package app.injection;

import app.injection.builders.LatestDorviRiaConfirmActivityInjectorFactory;

public final class ComponentAwareBase2 extends LatestDorviRiaConfirmActivityInjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase2(AppComponent component) {
    this.component = component;
  }
}
