/*
 * Subclasses MyTagListFragmentInjector and only stores the app component and the
 * ActivityInjectorComponent2 it is given. Both go into public final fields, and neither is checked
 * for null.
 */
package app.injection;

import app.di.label.MyTagListFragmentInjector;

public final class LabelSubcomponentBase extends MyTagListFragmentInjector {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent2 activityInjectorComponent2;

    public LabelSubcomponentBase(AppComponent appComponent, ActivityInjectorComponent2 activityInjectorComponent2) {
        this.appComponent = appComponent;
        this.activityInjectorComponent2 = activityInjectorComponent2;
    }
}
