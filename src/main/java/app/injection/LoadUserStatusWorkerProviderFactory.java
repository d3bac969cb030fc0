/*
 * Supplier that creates a new LoadUserStatusWorkerInjectorFactory on each get call from the
 * component field of the stored application component.
 */
package app.injection;

import supply.Supplier;

public final class LoadUserStatusWorkerProviderFactory implements Supplier {
    public final AppComponent appComponent;

    public LoadUserStatusWorkerProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LoadUserStatusWorkerInjectorFactory(appComponent.component);
    }
}
