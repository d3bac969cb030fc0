/*
 * Supplier whose get builds a new ComponentAwareBase on every call, passing component.self from
 * the stored AppComponent.
 */
package app.injection;

public final class ComponentAwareBaseProvider implements supply.Supplier {
    public final AppComponent component;

    public ComponentAwareBaseProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentAwareBase(component.self);
    }
}
