/*
 * Supplier that returns a new CareerDateSettingsSubcomponentFactory on each get(), built from the
 * parent component and builder held by the wrapped ActivityInjectorComponent2.
 */
package app.injection;

public final class WelriNorSettingsProvider implements supply.Supplier {
    public final ActivityInjectorComponent2 source;

    public WelriNorSettingsProvider(ActivityInjectorComponent2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return new CareerDateSettingsSubcomponentFactory(source.parentComponent, source.builder);
    }
}
