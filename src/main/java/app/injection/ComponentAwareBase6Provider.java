/*
 * Each get call returns a new ComponentAwareBase6. It is built from the app component's
 * componentHolder as read at that moment, and nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class ComponentAwareBase6Provider implements Supplier<Object> {
    public final AppComponent appComponent;

    public ComponentAwareBase6Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentAwareBase6(this.appComponent.componentHolder);
    }
}
