/*
 * Subclass of SendCardVerificationMailFragmentInjectorFactory that holds the AppComponent and the
 * ComponentHolder it was created with. Both are public final fields set once in the constructor.
 */
package app.injection;

import app.injection.builders.SendCardVerificationMailFragmentInjectorFactory;

public final class ComponentBoundSendCardVerificationMailHolder extends SendCardVerificationMailFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final ComponentHolder componentHolder;

    public ComponentBoundSendCardVerificationMailHolder(AppComponent appComponent, ComponentHolder componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }
}
