package app.injection;

import supply.Supplier;

/**
 * Supplies a new ActivitySubcomponentBuilder3 on every get; nothing is cached.
 */
public final class ActivitySubcomponentBuilder3Provider implements Supplier {
  public final AppComponent component;

  public ActivitySubcomponentBuilder3Provider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ActivitySubcomponentBuilder3(component.self);
  }
}
