/*
 * Supplies a new ReceiveNewsWorkerInjectorFactory built from component.self on every get() call;
 * nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class ReceiveNewsWorkerInjectorFactoryProvider implements Supplier {
  public final AppComponent component;

  public ReceiveNewsWorkerInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ReceiveNewsWorkerInjectorFactory(component.self);
  }
}
