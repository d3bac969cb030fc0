/*
 * Supplier that creates a new ActivitySubcomponentBuilder on every get call, seeded from the
 * context field of the captured AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class ActivitySubcomponentBuilderProvider implements Supplier {
    public final AppComponent component;

    public ActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ActivitySubcomponentBuilder(this.component.context);
    }
}
