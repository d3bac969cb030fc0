/*
 * Factory that, given an EightFirebaseMessagingService, returns an
 * EightFirebaseMessagingServiceInjector bound to the stored AppComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ApplyStarterPackActivityInjectorFactory;
import net.dorviria.component.services.fcm.EightFirebaseMessagingService;

public final class FirebaseMessagingServiceInjectorFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;

    public FirebaseMessagingServiceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast and null check make a wrong type fail with ClassCastException and null fail
        // with NullPointerException. The service itself is not passed on.
        Objects.requireNonNull((EightFirebaseMessagingService) obj);
        return new EightFirebaseMessagingServiceInjector(this.appComponent);
    }
}
