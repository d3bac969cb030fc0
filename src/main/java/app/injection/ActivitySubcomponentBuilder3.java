/*
 * Subclass of FriendCardDetailActivityInjector that keeps the application component given at
 * construction in a public field.
 */
package app.injection;

public final class ActivitySubcomponentBuilder3 extends FriendCardDetailActivityInjector {
    public final AppComponent appComponent;

    public ActivitySubcomponentBuilder3(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
