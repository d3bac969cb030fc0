/*
 * Creates a new ReceiverSubcomponentBuilder from component.self each time get() is called; the
 * supplier keeps no other state.
 */
package app.injection;

import supply.Supplier;

public final class ReceiverSubcomponentBuilderProvider implements Supplier {
  public final AppComponent component;

  public ReceiverSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ReceiverSubcomponentBuilder(component.self);
  }
}
