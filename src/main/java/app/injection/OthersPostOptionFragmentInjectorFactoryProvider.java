/*
 * Supplies a new OthersPostOptionFragmentInjectorFactory on every get call, built from the app
 * component's self field, with nothing cached between calls.
 */
package app.injection;

import supply.Supplier;

public final class OthersPostOptionFragmentInjectorFactoryProvider implements Supplier {

    public final AppComponent component;

    public OthersPostOptionFragmentInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new OthersPostOptionFragmentInjectorFactory(component.self);
    }
}
