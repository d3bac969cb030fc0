/*
 * Keeps the application component for this SetUserIdActivityInjectorFactory subclass, set after
 * super().
 */
package app.injection;

import app.di3.SetUserIdActivityInjectorFactory;

public final class FragmentSubcomponentBuilder2 extends SetUserIdActivityInjectorFactory {
  public final AppComponent component;

  public FragmentSubcomponentBuilder2(AppComponent component) {
    super();

    this.component = component;
  }
}
