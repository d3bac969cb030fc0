package app.injection;

import supply.Supplier;

/**
 * Supplies a new ComponentBoundHolder, bound to component.self, on every get(); nothing is cached.
 */
public final class ComponentBoundHolderProvider implements Supplier {
  public final AppComponent component;

  public ComponentBoundHolderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ComponentBoundHolder(component.self);
  }
}
