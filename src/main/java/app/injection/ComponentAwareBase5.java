/*
 * Extends PopularReportNewsDetailActivityInjector and keeps the AppComponent passed to its
 * constructor in a public final field.
 */
package app.injection;

import app.di.pickupreport.PopularReportNewsDetailActivityInjector;

public final class ComponentAwareBase5 extends PopularReportNewsDetailActivityInjector {
  public final AppComponent component;

  public ComponentAwareBase5(AppComponent component) {
    this.component = component;
  }
}
