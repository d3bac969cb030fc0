/*
 * Extends MutualAcquaintanceListDialogFragmentInjector and only holds the app component and the
 * enclosing ActivityInjectorComponent3 scope in public final fields.
 */
package app.injection;

import app.personDetail.injection.MutualAcquaintanceListDialogFragmentInjector;

public final class ScopedComponentHolder extends MutualAcquaintanceListDialogFragmentInjector {
    public final AppComponent component;
    public final ActivityInjectorComponent3 scope;

    public ScopedComponentHolder(AppComponent component, ActivityInjectorComponent3 scope) {
        this.component = component;
        this.scope = scope;
    }
}
