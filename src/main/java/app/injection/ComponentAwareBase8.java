/*
 * Extends CareerSummaryWebViewInjectorFactory and keeps the AppComponent passed to its constructor
 * in a public final field.
 */
package app.injection;

import app.injection2.CareerSummaryWebViewInjectorFactory;

public final class ComponentAwareBase8 extends CareerSummaryWebViewInjectorFactory {
  public final AppComponent component;

  public ComponentAwareBase8(AppComponent component) {
    this.component = component;
  }
}
