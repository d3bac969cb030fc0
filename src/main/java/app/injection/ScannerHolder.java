/*
 * ZaldaVikSettingSelectorActivityInjectorFactory subclass holding only the AppComponent passed at
 * construction.
 */
package app.injection;

import app.di3.ZaldaVikSettingSelectorActivityInjectorFactory;

public final class ScannerHolder extends ZaldaVikSettingSelectorActivityInjectorFactory {
    public final AppComponent component;

    public ScannerHolder(AppComponent component) {
        this.component = component;
    }
}
