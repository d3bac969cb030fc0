/*
 * Supplier whose get builds a new ComponentAwareBase7 on every call, passing component.self from
 * the stored AppComponent.
 */
package app.injection;

public final class ComponentAwareBase7Provider implements supply.Supplier {
    public final AppComponent component;

    public ComponentAwareBase7Provider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentAwareBase7(component.self);
    }
}
