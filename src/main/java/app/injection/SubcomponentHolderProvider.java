/*
 * Supplies a new SubcomponentHolder on each get call, built from the self field of the stored
 * AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class SubcomponentHolderProvider implements Supplier {
    public final AppComponent appComponent;

    public SubcomponentHolderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new SubcomponentHolder(this.appComponent.self);
    }
}
