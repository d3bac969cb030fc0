/*
 * Supplies a new InternationalOCRConfirmInjectorFactory on each get() call, built over the held
 * AppComponent's sharedComponent, which is read when get() runs.
 */
package app.injection;

import supply.Supplier;

public final class InternationalOCRConfirmInjectorFactoryProvider implements Supplier<Object> {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new InternationalOCRConfirmInjectorFactory(appComponent.sharedComponent);
    }

    public InternationalOCRConfirmInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
