/*
 * Supplies a new SubcomponentBuilderBase2 on each get call, built from the stored AppComponent's
 * self field.
 */
package app.injection;

import supply.Supplier;

public final class SubcomponentBuilderBase2Provider implements Supplier {
    public final AppComponent appComponent;

    public SubcomponentBuilderBase2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new SubcomponentBuilderBase2(this.appComponent.self);
    }
}
