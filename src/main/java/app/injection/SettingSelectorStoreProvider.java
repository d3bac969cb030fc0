/*
 * Supplies a fresh ExtraDataHolder on every get call, built from the parent component's
 * appComponent and self fields as they stand at that moment.
 */
package app.injection;

import supply.Supplier;

public final class SettingSelectorStoreProvider implements Supplier {

    public final ActivityInjectorComponent5 parent;

    public SettingSelectorStoreProvider(ActivityInjectorComponent5 parent) {
        this.parent = parent;
    }


    @Override
    public final Object get() {
        AppComponent appComponent = parent.appComponent;
        ActivityInjectorComponent5 parentComponent = parent.self;

        return new ExtraDataHolder(appComponent, parentComponent);
    }

}
