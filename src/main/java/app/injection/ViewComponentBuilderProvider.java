/*
 * Supplier that creates a new ViewComponentBuilder on each get call from the captured
 * AppComponent's context.
 */
package app.injection;

import supply.Supplier;

public final class ViewComponentBuilderProvider implements Supplier {
    public final AppComponent component;

    public ViewComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ViewComponentBuilder(component.context);
    }
}
