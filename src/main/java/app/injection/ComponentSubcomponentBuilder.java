/*
 * Subclass of QuickFenbeRaListSubcomponentFactory that adds no methods and only keeps the
 * AppComponent passed to it.
 */
package app.injection;

import app.career.injector.QuickFenbeRaListSubcomponentFactory;

public final class ComponentSubcomponentBuilder extends QuickFenbeRaListSubcomponentFactory {
    public final AppComponent component;

    public ComponentSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
