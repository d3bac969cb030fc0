/*
 * Each call to get builds a new AppSubcomponentBuilder from the wrapped AppComponent's self field;
 * nothing is cached here.
 */
package app.injection;

import provision.ValueProvider;

public final class ComponentFieldProvider implements ValueProvider {
    public final AppComponent component;

    public ComponentFieldProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new AppSubcomponentBuilder(this.component.self);
    }
}
