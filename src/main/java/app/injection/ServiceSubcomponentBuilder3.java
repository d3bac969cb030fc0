/*
 * Keeps the application component for this ManageFollowingCompaniesActivityInjectorFactory
 * subclass, storing it after super() runs.
 */
package app.injection;

import app.following.ManageFollowingCompaniesActivityInjectorFactory;

public final class ServiceSubcomponentBuilder3 extends ManageFollowingCompaniesActivityInjectorFactory {
  public final AppComponent component;

  public ServiceSubcomponentBuilder3(AppComponent component) {
    super();

    this.component = component;
  }
}
