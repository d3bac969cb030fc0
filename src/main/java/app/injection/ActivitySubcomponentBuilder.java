/*
 * Subclasses LinkRequestWithEmailActivityInjector only to keep the given AppComponent in a final
 * field, adding no other behaviour.
 */
package app.injection;

import app.personDetail.injection.LinkRequestWithEmailActivityInjector;

public final class ActivitySubcomponentBuilder extends LinkRequestWithEmailActivityInjector {
    public final AppComponent component;

    public ActivitySubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
