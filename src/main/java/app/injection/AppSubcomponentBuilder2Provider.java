/*
 * Supplies a new AppSubcomponentBuilder2 on each get() call, built over the sharedComponent of the
 * AppComponent given at construction.
 */
package app.injection;

import supply.Supplier;

public final class AppSubcomponentBuilder2Provider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new AppSubcomponentBuilder2(appComponent.sharedComponent);
    }

    public AppSubcomponentBuilder2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
