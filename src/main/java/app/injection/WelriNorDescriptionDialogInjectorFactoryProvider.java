package app.injection;

import supply.Supplier;

/**
 * Supplier that creates a new WelriNorDescriptionDialogInjectorFactory on each call, from the
 * main activity component's app component and self reference.
 */
public final class WelriNorDescriptionDialogInjectorFactoryProvider implements Supplier<Object> {
    public final MainActivityComponent component;

    @Override
    public final Object get() {
        MainActivityComponent mainActivityComponent = this.component;
        // The fields are read when get runs, so the factory reflects the component as it is at
        // that moment.
        return new WelriNorDescriptionDialogInjectorFactory(mainActivityComponent.appComponent, mainActivityComponent.self);
    }

    public WelriNorDescriptionDialogInjectorFactoryProvider(MainActivityComponent mainActivityComponent) {
        this.component = mainActivityComponent;
    }
}
