/*
 * Supplier that builds a new PersonDetailOpenLinkRequestMenuFragmentInjectorFactory on each get
 * call, passing the parent component's app and activity components.
 */
package app.injection;

import supply.Supplier;

public final class HandlerProvider implements Supplier {
    public final ActivityInjectorComponent3 parent;

    public HandlerProvider(ActivityInjectorComponent3 activityInjectorComponent3) {
        this.parent = activityInjectorComponent3;
    }

    @Override
    public final Object get() {
        return new PersonDetailOpenLinkRequestMenuFragmentInjectorFactory(this.parent.appComponent, this.parent.activityComponent);
    }
}
