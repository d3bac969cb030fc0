/*
 * Supplies a fresh ActivitySubcomponentBuilder2, built from component.self, on every get() call;
 * nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class ActivitySubcomponentBuilder2Provider implements Supplier {
  public final AppComponent component;

  public ActivitySubcomponentBuilder2Provider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ActivitySubcomponentBuilder2(component.self);
  }
}
