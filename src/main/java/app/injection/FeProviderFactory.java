/*
 * A supplier whose get reads the app component and the friend card detail component from the
 * stored ActivityInjectorComponent2 at call time. It passes both to a new NjSubcomponentBase,
 * caching nothing between calls.
 */
package app.injection;

import supply.Supplier;

public final class FeProviderFactory implements Supplier {
    public final ActivityInjectorComponent2 component;

    @Override // supply.Supplier
    public final Object get() {
        ActivityInjectorComponent2 activityInjectorComponent2 = this.component;
        AppComponent appComponent = activityInjectorComponent2.appComponent;
        FriendCardDetailComponent friendCardDetailComponent = activityInjectorComponent2.self;
        return new NjSubcomponentBase(appComponent, friendCardDetailComponent);
    }

    public FeProviderFactory(ActivityInjectorComponent2 activityInjectorComponent2) {
        this.component = activityInjectorComponent2;
    }
}
