/*
 * Subclass of WelriNorContentsFragmentInjectorFactory that keeps an AppComponent and a
 * ComponentHolder. Both are public final fields set once by the constructor.
 */
package app.injection;

import app.injection.builders.WelriNorContentsFragmentInjectorFactory;

public final class ComponentBoundWelriNorContentsHolder extends WelriNorContentsFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final ComponentHolder componentHolder;

    public ComponentBoundWelriNorContentsHolder(AppComponent appComponent, ComponentHolder componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }
}
