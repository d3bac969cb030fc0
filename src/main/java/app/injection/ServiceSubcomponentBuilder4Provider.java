/*
 * A supplier whose get builds a new ServiceSubcomponentBuilder4 from the held application
 * component's inner component on every call.
 */
package app.injection;

import supply.Supplier;

public final class ServiceSubcomponentBuilder4Provider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new ServiceSubcomponentBuilder4(this.appComponent.component);
    }

    public ServiceSubcomponentBuilder4Provider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
