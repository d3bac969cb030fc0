/*
 * Supplier whose get() returns a new MyCommentOptionInjectorFactory, built from the app
 * component's sharedProvider, each time.
 */
package app.injection;

import supply.Supplier;

public final class RdProvider implements Supplier {
    public final AppComponent component;

    public RdProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MyCommentOptionInjectorFactory(component.sharedProvider);
    }
}
