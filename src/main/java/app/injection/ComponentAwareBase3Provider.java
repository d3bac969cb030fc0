/*
 * Creates a new ComponentAwareBase3 from component.self on each get() call, so callers never share
 * an instance.
 */
package app.injection;

import supply.Supplier;

public final class ComponentAwareBase3Provider implements Supplier {
  public final AppComponent component;

  public ComponentAwareBase3Provider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ComponentAwareBase3(component.self);
  }
}
