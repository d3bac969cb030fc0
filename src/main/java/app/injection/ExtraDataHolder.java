/*
 * CreateCompanyAccountDialogInjectorFactory subclass that only stores an AppComponent and a
 * ViewModule in public final fields, adding no behaviour of its own.
 */
package app.injection;

import app.di.component.CreateCompanyAccountDialogInjectorFactory;

public final class ExtraDataHolder extends CreateCompanyAccountDialogInjectorFactory {
    public final AppComponent component;

    public final ViewModule module;

    public ExtraDataHolder(AppComponent component, ViewModule module) {
        this.component = component;
        this.module = module;
    }
}
