/*
 * Each get call returns a new LinkRequestReceivedDialogFragmentSubcomponentBuilder. It is built
 * from the appComponent and self references, read from the held ActivityInjectorComponent3 at call
 * time.
 */
package app.injection;

import supply.Supplier;

public final class LinkRequestReceivedDialogFragmentSubcomponentBuilderProvider implements Supplier<Object> {
    public final ActivityInjectorComponent3 holder;

    public LinkRequestReceivedDialogFragmentSubcomponentBuilderProvider(ActivityInjectorComponent3 activityInjectorComponent3) {
        this.holder = activityInjectorComponent3;
    }

    @Override // supply.Supplier
    public final Object get() {
        ActivityInjectorComponent3 holder = this.holder;
        return new LinkRequestReceivedDialogFragmentSubcomponentBuilder(holder.appComponent, holder.self);
    }
}
