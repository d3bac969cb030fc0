/*
 * A supplier whose get builds a new InjectorSubcomponentBuilder from the held application
 * component's inner component on every call.
 */
package app.injection;

import supply.Supplier;

public final class InjectorSubcomponentBuilderProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new InjectorSubcomponentBuilder(this.appComponent.component);
    }

    public InjectorSubcomponentBuilderProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
