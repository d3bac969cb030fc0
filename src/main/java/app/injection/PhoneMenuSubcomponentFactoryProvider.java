/*
 * A supplier whose get builds a new PhoneMenuSubcomponentFactory from the held
 * ActivityInjectorComponent3's application component and its self field, both read at call time.
 */
package app.injection;

import supply.Supplier;

public final class PhoneMenuSubcomponentFactoryProvider implements Supplier<Object> {
    public final ActivityInjectorComponent3 holder;

    @Override
    public final Object get() {
        ActivityInjectorComponent3 activityInjectorComponent3 = this.holder;
        return new PhoneMenuSubcomponentFactory(activityInjectorComponent3.appComponent, activityInjectorComponent3.self);
    }

    public PhoneMenuSubcomponentFactoryProvider(ActivityInjectorComponent3 activityInjectorComponent3) {
        this.holder = activityInjectorComponent3;
    }
}
