/*
 * Supplies a new LeadGenerationOptionApplyConfirmInjectorFactory on each get call. It passes the
 * stored ActivityInjector2's parentComponent and appComponent, in that order.
 */
package app.injection;

import supply.Supplier;

public final class LeadGenerationOptionApplyConfirmInjectorFactoryProvider implements Supplier<Object> {
    public final ActivityInjector2 activityInjector2;

    public LeadGenerationOptionApplyConfirmInjectorFactoryProvider(ActivityInjector2 activityInjector2) {
        this.activityInjector2 = activityInjector2;
    }

    @Override
    public final Object get() {
        return new LeadGenerationOptionApplyConfirmInjectorFactory(this.activityInjector2.parentComponent, this.activityInjector2.appComponent);
    }
}
