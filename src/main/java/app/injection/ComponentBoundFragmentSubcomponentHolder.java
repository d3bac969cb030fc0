/*
 * Subclass of FragmentSubcomponentFactory that holds the AppComponent together with a
 * CareerDateSettingsSubcomponent. Both references are public final and are set once in the
 * constructor.
 */
package app.injection;

import career.FragmentSubcomponentFactory;

public final class ComponentBoundFragmentSubcomponentHolder extends FragmentSubcomponentFactory {
    public final AppComponent appComponent;
    public final CareerDateSettingsSubcomponent careerDateSettingsSubcomponent;

    public ComponentBoundFragmentSubcomponentHolder(AppComponent appComponent, CareerDateSettingsSubcomponent careerDateSettingsSubcomponent) {
        this.appComponent = appComponent;
        this.careerDateSettingsSubcomponent = careerDateSettingsSubcomponent;
    }
}
