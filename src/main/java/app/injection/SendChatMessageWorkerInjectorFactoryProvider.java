/*
 * Supplier whose get builds a new SendChatMessageWorkerInjectorFactory on every call from
 * component.self of the stored AppComponent.
 */
package app.injection;

public final class SendChatMessageWorkerInjectorFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public SendChatMessageWorkerInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new SendChatMessageWorkerInjectorFactory(component.self);
    }
}
