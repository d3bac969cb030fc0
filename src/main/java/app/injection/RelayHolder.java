/*
 * Extends FenraBexReactionInjectorFactory only to keep a reference to the AppComponent; no
 * behavior added.
 */
package app.injection;

import app.di.component.FenraBexReactionInjectorFactory;

public final class RelayHolder extends FenraBexReactionInjectorFactory {
  public final AppComponent component;

  public RelayHolder(AppComponent component) {
    this.component = component;
  }
}
