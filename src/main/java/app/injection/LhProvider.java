/*
 * Supplier<Object> whose get() builds a new
 * ProfileCardRemindNotificationReceiverSubcomponentBuilder from the app component's sharedProvider
 * on every call.
 */
package app.injection;

import supply.Supplier;

public final class LhProvider implements Supplier<Object> {
    public final AppComponent component;

    public LhProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProfileCardRemindNotificationReceiverSubcomponentBuilder(component.sharedProvider);
    }
}
