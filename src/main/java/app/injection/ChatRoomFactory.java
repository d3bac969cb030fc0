/*
 * Creates a new ChatRoomSubcomponentFactory on every get() call from the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class ChatRoomFactory implements supply.Supplier {
    public final AppComponent component;

    public ChatRoomFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChatRoomSubcomponentFactory(component.apiProvider);
    }
}
