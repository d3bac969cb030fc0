/*
 * Supplier that builds a new PersonDetailMemoSubcomponentFactory on each get(). It reads the held
 * ActivityInjectorComponent3's appComponent and self fields at call time.
 */
package app.injection;

import supply.Supplier;

public final class PersonDetailMemoSubcomponentFactoryProvider implements Supplier {
    public final ActivityInjectorComponent3 module;

    @Override
    public final Object get() {
        ActivityInjectorComponent3 component = this.module;
        return new PersonDetailMemoSubcomponentFactory(component.appComponent, component.self);
    }

    public PersonDetailMemoSubcomponentFactoryProvider(ActivityInjectorComponent3 component) {
        this.module = component;
    }
}
