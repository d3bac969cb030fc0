package app.injection;

import app.news.injector.LinkedUsersInjectorFactory;

/**
 * Keeps the app component in a LinkedUsersInjectorFactory subtype; the constructor only stores it.
 */
public final class LinkedUsersInjectorFactoryHolder extends LinkedUsersInjectorFactory {
    public final AppComponent component;

    public LinkedUsersInjectorFactoryHolder(AppComponent component) {
        this.component = component;
    }
}
