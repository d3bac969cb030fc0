/*
 * Extends QRCodeScanActivityInjectorFactory and only stores the given AppComponent in a public
 * final field.
 */
package app.injection;

import app.di3.QRCodeScanActivityInjectorFactory;

public final class AppWorkerBuilder extends QRCodeScanActivityInjectorFactory {
    public final AppComponent component;

    public AppWorkerBuilder(AppComponent component) {
        this.component = component;
    }
}
