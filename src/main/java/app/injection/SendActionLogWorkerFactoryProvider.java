/*
 * Supplies a new SendActionLogWorkerFactory built from component.self on every get() call; nothing
 * is cached.
 */
package app.injection;

import supply.Supplier;

public final class SendActionLogWorkerFactoryProvider implements Supplier {
  public final AppComponent component;

  public SendActionLogWorkerFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SendActionLogWorkerFactory(component.self);
  }
}
