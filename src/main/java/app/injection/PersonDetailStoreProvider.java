/*
 * Supplies a new ComponentHolder4 built from the ActivityInjectorComponent3's com and self fields
 * on every get call; nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class PersonDetailStoreProvider implements Supplier {
    public final ActivityInjectorComponent3 component;

    @Override
    public final Object get(){
        ActivityInjectorComponent3 component = this.component;
        return new ComponentHolder4(component.com, component.self);
    }

    public PersonDetailStoreProvider(ActivityInjectorComponent3 component) {
        this.component = component;
    }
}
