/*
 * Subclass of FenbeRaDetailSubcomponentFactory that only stores the given AppComponent in a public
 * final field.
 */
package app.injection;

import app.career.injector.FenbeRaDetailSubcomponentFactory;

public final class ComponentBoundFenbeRaDetailHolder extends FenbeRaDetailSubcomponentFactory {
    public final AppComponent appComponent;

    public ComponentBoundFenbeRaDetailHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
