/*
 * Builds a new PreLoginSubcomponentFactory on every get() call from the apiProvider of the
 * AppComponent given at construction.
 */
package app.injection;

public final class CardFactory implements supply.Supplier<Object> {
    public final AppComponent component;

    public CardFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PreLoginSubcomponentFactory(component.apiProvider);
    }
}
