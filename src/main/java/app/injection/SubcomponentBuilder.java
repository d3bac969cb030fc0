/*
 * Subclass of UploadProfileCardSettingsFirstFragmentSubcomponentFactory that adds no methods and
 * keeps the AppComponent and a CareerDateSettingsSubcomponent given to its constructor.
 */
package app.injection;

import app.career.injector.UploadProfileCardSettingsFirstFragmentSubcomponentFactory;

public final class SubcomponentBuilder extends UploadProfileCardSettingsFirstFragmentSubcomponentFactory {
    public final AppComponent component;
    /**
     * The parent subcomponent passed in with the app component. Nothing in this class reads it.
     */
    public final CareerDateSettingsSubcomponent fragmentModule;

    public SubcomponentBuilder(AppComponent appComponent, CareerDateSettingsSubcomponent careerDateSettingsSubcomponent) {
        this.component = appComponent;
        this.fragmentModule = careerDateSettingsSubcomponent;
    }
}
