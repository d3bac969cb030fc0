/*
 * Keeps the application component for this PremiumInfoActivityInjectorFactory subclass, storing it
 * after the superclass constructor has run.
 */
package app.injection;

import app.di3.PremiumInfoActivityInjectorFactory;

public final class ActivitySubcomponentBuilder2 extends PremiumInfoActivityInjectorFactory {
  public final AppComponent component;

  public ActivitySubcomponentBuilder2(AppComponent component) {
    super();

    this.component = component;
  }
}
