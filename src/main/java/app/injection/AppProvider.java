/*
 * Supplies a new ScannerHolder on each get call, wrapping the scannerDependency that the app
 * component passed in at construction holds.
 */
package app.injection;

import supply.Supplier;

public final class AppProvider implements Supplier {
    public final AppComponent component;

    public AppProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // supply.Supplier
    public final Object get() {
        return new ScannerHolder(this.component.scannerDependency);
    }
}
