/*
 * Extends SequentialFenbeRaListSubcomponentFactory only to keep a reference to the AppComponent;
 * it adds no behavior.
 */
package app.injection;

import app.career.injector.SequentialFenbeRaListSubcomponentFactory;

public final class PresenterHolder extends SequentialFenbeRaListSubcomponentFactory {
  public final AppComponent component;

  public PresenterHolder(AppComponent component) {
    this.component = component;
  }
}
