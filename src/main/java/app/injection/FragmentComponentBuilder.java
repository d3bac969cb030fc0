/*
 * Extends TaltaTiaFragmentInjectorFactory and only keeps the app component and the parent
 * ActivityInjectorImpl in public final fields; it defines no methods.
 */
package app.injection;

import app.di3.TaltaTiaFragmentInjectorFactory;

public final class FragmentComponentBuilder extends TaltaTiaFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorImpl parentHolder;

    public FragmentComponentBuilder(AppComponent component, ActivityInjectorImpl parentHolder) {
        this.component = component;
        this.parentHolder = parentHolder;
    }
}
