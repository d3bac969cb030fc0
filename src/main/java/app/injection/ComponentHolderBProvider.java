/*
 * Supplies a new ComponentHolderB on each get call, built from the self field of the stored
 * AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class ComponentHolderBProvider implements Supplier {
    public final AppComponent appComponent;

    public ComponentHolderBProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentHolderB(this.appComponent.self);
    }
}
