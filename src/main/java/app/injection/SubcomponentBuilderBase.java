/*
 * Extends OtherSettingsFragmentInjectorFactory and only stores the AppComponent and
 * InjectorMapComponent given to its constructor; it declares no methods.
 */
package app.injection;

import app.di3.OtherSettingsFragmentInjectorFactory;

public final class SubcomponentBuilderBase extends OtherSettingsFragmentInjectorFactory {

    public final AppComponent component;
    public final InjectorMapComponent module;

    public SubcomponentBuilderBase(AppComponent component, InjectorMapComponent iCom) {
        this.component = component;
        this.module = iCom;
    }
}
