/*
 * Returns a new RelayHolder wrapping component.self on each get() call; no instance is reused.
 */
package app.injection;

import supply.Supplier;

public final class RelayHolderProvider implements Supplier {
  public final AppComponent component;

  public RelayHolderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new RelayHolder(component.self);
  }
}
