/*
 * Extends SettingStarterPackInjectorFactory and holds the constructor's AppComponent in a public
 * final field for its whole lifetime.
 */
package app.injection;

import app.di3.SettingStarterPackInjectorFactory;

public final class ComponentAwareBase7 extends SettingStarterPackInjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase7(AppComponent component) {
    this.component = component;
  }
}
