/*
 * Subclass of ReAuthActivityInjectorFactory whose only addition is a final reference to the
 * AppComponent given to its constructor.
 */
package app.injection;

import app.injection.builders.ReAuthActivityInjectorFactory;

public final class ScoutMessageSettingFragmentSubcomponentModule extends ReAuthActivityInjectorFactory {

    public final AppComponent parentComponent;
    public ScoutMessageSettingFragmentSubcomponentModule(AppComponent appComponent) {
        parentComponent = appComponent;
    }
}
