/*
 * Extends CreateCompanyAccountStep1InjectorFactory and keeps the AppComponent it is given in a
 * public final field.
 */
package app.injection;

import app.di.component.CreateCompanyAccountStep1InjectorFactory;

public final class ComponentAwareBase extends CreateCompanyAccountStep1InjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase(AppComponent component) {
    this.component = component;
  }
}
