/*
 * Extends MyIconInjectorFactory and holds the AppComponent handed to its constructor in a public
 * field.
 */
package app.injection;

import app.di3.MyIconInjectorFactory;

public final class ComponentAwareBase3 extends MyIconInjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase3(AppComponent component) {
    this.component = component;
  }
}
