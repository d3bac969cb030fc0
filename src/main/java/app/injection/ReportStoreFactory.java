/*
 * A supplier whose get builds a new ReportSubcomponentBuilder from the component's self reference
 * on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ReportStoreFactory implements Supplier {
    public final AppComponent component;

    @Override // supply.Supplier
    public final Object get() {
        return new ReportSubcomponentBuilder(this.component.self);
    }

    public ReportStoreFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
