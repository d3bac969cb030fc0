/*
 * Supplies a new FragmentSubcomponentBuilder built from component.self each time get() is called;
 * no instance is kept.
 */
package app.injection;

import supply.Supplier;

public final class FragmentSubcomponentBuilderProvider implements Supplier {
  public final AppComponent component;

  public FragmentSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new FragmentSubcomponentBuilder(component.self);
  }
}
