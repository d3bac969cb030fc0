/*
 * Creates a new ServiceSubcomponentBuilder from component.self each time get() is called; no
 * instance is kept.
 */
package app.injection;

import supply.Supplier;

public final class ServiceSubcomponentBuilderProvider implements Supplier {
  public final AppComponent component;

  public ServiceSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ServiceSubcomponentBuilder(component.self);
  }
}
