/*
 * A supplier whose get builds a new AppSubcomponentBuilder from the held application component's
 * inner component on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class AppSubcomponentBuilderProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new AppSubcomponentBuilder(this.appComponent.component);
    }

    public AppSubcomponentBuilderProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
