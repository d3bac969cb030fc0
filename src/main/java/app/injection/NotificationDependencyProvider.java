package app.injection;

import supply.Supplier;

public final class NotificationDependencyProvider implements Supplier<Object> {
    public final AppComponent component;

    public NotificationDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Supplies a new NewsDetailEventAttendedActivitySubcomponentBuilder, built from the app
        // component's componentRef, on every get call; no instance is kept between calls.
        return new NewsDetailEventAttendedActivitySubcomponentBuilder(this.component.componentRef);
    }
}
