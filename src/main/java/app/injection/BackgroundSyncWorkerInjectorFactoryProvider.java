/*
 * Supplier that returns a fresh BackgroundSyncWorkerInjectorFactory on each get(), built from the
 * parent AppComponent's componentImpl, with nothing cached between calls.
 */
package app.injection;

public final class BackgroundSyncWorkerInjectorFactoryProvider implements supply.Supplier {
    public final AppComponent parentComponent;

    public BackgroundSyncWorkerInjectorFactoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new BackgroundSyncWorkerInjectorFactory(parentComponent.componentImpl);
    }
}
