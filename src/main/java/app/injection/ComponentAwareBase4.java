/*
 * Extends NotificationSettingActivityInjectorFactory and exposes the AppComponent given to its
 * constructor through a public final field.
 */
package app.injection;

import app.di3.NotificationSettingActivityInjectorFactory;

public final class ComponentAwareBase4 extends NotificationSettingActivityInjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase4(AppComponent component) {
    this.component = component;
  }
}
