/*
 * Creates a new NotificationModuleProvider on each get() call from the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class NotificationFactory implements supply.Supplier {
    public final AppComponent component;

    public NotificationFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationModuleProvider(component.apiProvider);
    }
}
