/*
 * Subclasses ActivityInjectorFactory and only stores the app component it is given in a public
 * final field.
 */
package app.injection;

import app.invitation.injection.ActivityInjectorFactory;

public final class InvitationSubcomponentBase extends ActivityInjectorFactory {
    public final AppComponent appComponent;

    public InvitationSubcomponentBase(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
