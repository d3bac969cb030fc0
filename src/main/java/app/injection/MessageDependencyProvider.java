package app.injection;

import supply.Supplier;

/**
 * Supplies a new InternationalSelectCountryActivityInjectorFactory, built from the app component's
 * componentRef, on every get call; nothing is cached between calls.
 */
public final class MessageDependencyProvider implements Supplier<Object> {
    public final AppComponent component;

    public MessageDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InternationalSelectCountryActivityInjectorFactory(this.component.componentRef);
    }
}
