package app.injection;

import app.career.injector.InjectorBuilder;

/**
 * Subclass of InjectorBuilder that only stores the app component and the
 * CareerDateSettingsSubcomponent passed to its constructor; it declares no methods.
 */
public final class SubcomponentBuilder3 extends InjectorBuilder {

    public SubcomponentBuilder3(AppComponent appComponent, CareerDateSettingsSubcomponent careerDateSettingsSubcomponent) {
        this.component = appComponent;
        this.module = careerDateSettingsSubcomponent;
    }

    public final AppComponent component;

    public final CareerDateSettingsSubcomponent module;
}
