/*
 * Subclasses ConnectedColleaguesActivityInjector and only keeps the app component it was built
 * with in a public final field.
 */
package app.injection;

import app.personDetail.injection.ConnectedColleaguesActivityInjector;

public final class ActivityModuleBase extends ConnectedColleaguesActivityInjector {
    public final AppComponent appComponent;

    public ActivityModuleBase(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
