/*
 * Extends MySkillViewActivityInjectorFactory only to keep a reference to the AppComponent; it adds
 * no behavior.
 */
package app.injection;

import app.di3.MySkillViewActivityInjectorFactory;

public final class ComponentHolder2 extends MySkillViewActivityInjectorFactory {
  public final AppComponent component;

  public ComponentHolder2(AppComponent component) {
    this.component = component;
  }
}
