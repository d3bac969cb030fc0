/*
 * A supplier whose get builds a new AppServiceBuilder from the application component's inner
 * component on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class AppServiceBuilderProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new AppServiceBuilder(this.appComponent.component);
    }

    public AppServiceBuilderProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
