/*
 * Supplies a new ActivityInjectorComponentBuilder on every get() call. Each builder is seeded with
 * the appComponent and self fields read from the wrapped ActivityInjectorComponent3 at that
 * moment.
 */
package app.injection;

import supply.Supplier;

public final class ActivityInjectorComponentBuilderProvider implements Supplier {

    public ActivityInjectorComponentBuilderProvider(ActivityInjectorComponent3 activityInjectorComponent3) {
        this.component = activityInjectorComponent3;
    }

    @Override
    public Object get() {
        ActivityInjectorComponent3 activityInjectorComponent3 = this.component;
        return new ActivityInjectorComponentBuilder(activityInjectorComponent3.appComponent, activityInjectorComponent3.self);
    }

    public final ActivityInjectorComponent3 component;
}
