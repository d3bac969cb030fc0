/*
 * Supplier that builds a new AllSyncWorkerSubcomponentBuilder on every get call, passing it the
 * component field of the stored application component.
 */
package app.injection;

import supply.Supplier;

public final class AllSyncWorkerProviderFactory implements Supplier {
    public final AppComponent appComponent;

    public AllSyncWorkerProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new AllSyncWorkerSubcomponentBuilder(appComponent.component);
    }
}
