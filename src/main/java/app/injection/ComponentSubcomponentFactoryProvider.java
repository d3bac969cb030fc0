/*
 * Returns a new ComponentSubcomponentFactory built from component.self on each get(); the supplier
 * keeps no state besides the component.
 */
package app.injection;

import supply.Supplier;

public final class ComponentSubcomponentFactoryProvider implements Supplier {
  public final AppComponent component;

  public ComponentSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ComponentSubcomponentFactory(component.self);
  }
}
