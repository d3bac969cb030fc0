/*
 * Subclass of SharedContactsFragmentInjectorFactory that keeps final references to the
 * AppComponent and ComponentHolder given at construction and adds no behaviour.
 */
package app.injection;

import app.injection.builders.SharedContactsFragmentInjectorFactory;

public final class SubcomponentModuleHolder extends SharedContactsFragmentInjectorFactory {

    public final AppComponent parentComponent;

    public final ComponentHolder builder;

    public SubcomponentModuleHolder(AppComponent appComponent, ComponentHolder builder) {
        this.parentComponent = appComponent;
        this.builder = builder;
    }
}
