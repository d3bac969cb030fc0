/*
 * Supplies a new ProcessFirebaseMessagingWorkerSubcomponentFactory on each get() call, built over
 * the held AppComponent's sharedComponent.
 */
package app.injection;

import supply.Supplier;

public final class ProcessFirebaseMessagingWorkerSubcomponentFactoryProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new ProcessFirebaseMessagingWorkerSubcomponentFactory(appComponent.sharedComponent);
    }

    public ProcessFirebaseMessagingWorkerSubcomponentFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
