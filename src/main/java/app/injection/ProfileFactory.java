/*
 * Creates a new ProfileComponentHolder on each get() call from the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class ProfileFactory implements supply.Supplier {
    public final AppComponent component;

    public ProfileFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProfileComponentHolder(component.apiProvider);
    }
}
