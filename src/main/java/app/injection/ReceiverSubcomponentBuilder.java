/*
 * Keeps the application component for this NewsActivityInjectorFactory subclass, storing it after
 * super() runs.
 */
package app.injection;

import app.injection.builders.NewsActivityInjectorFactory;

public final class ReceiverSubcomponentBuilder extends NewsActivityInjectorFactory {
  public final AppComponent component;

  public ReceiverSubcomponentBuilder(AppComponent component) {
    super();

    this.component = component;
  }
}
