/*
 * Supplies a new ProfileCardRemindActivityInjectorFactory on every get call, built from the app
 * component's self field, so callers never share one factory.
 */
package app.injection;

import supply.Supplier;

public final class ProfileCardRemindActivityInjectorFactoryProvider implements Supplier<Object> {

    public final AppComponent component;

    public ProfileCardRemindActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ProfileCardRemindActivityInjectorFactory(this.component.self);
    }
}
