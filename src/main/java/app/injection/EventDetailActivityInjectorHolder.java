package app.injection;

import app.di.eventdetail.EventDetailActivityInjector;

public final class EventDetailActivityInjectorHolder extends EventDetailActivityInjector {
    public final AppComponent component;

    public EventDetailActivityInjectorHolder(AppComponent component) {
        this.component = component;
    }
}
