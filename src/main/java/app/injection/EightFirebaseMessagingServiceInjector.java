/*
 * Injects an EightFirebaseMessagingService with objects taken from, or built over, the
 * AppComponent's application component. The account manager and the push messaging service are
 * read directly. The two use cases are constructed fresh on each inject call from the screen state
 * dispatcher and the context. Every lookup goes through requireNonNull, so a null from the
 * application component aborts injection with a NullPointerException.
 */
package app.injection;

import java.util.Objects;

import app.image.ImageLoader2;
import dagger.android.AndroidInjector;
import net.dorviria.component.services.fcm.EightFirebaseMessagingService;
import usecase.PostSmartDeviceUseCase;

public final class EightFirebaseMessagingServiceInjector
        implements AndroidInjector {
    public final AppComponent component;

    public EightFirebaseMessagingServiceInjector(
            AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        EightFirebaseMessagingService instance = (EightFirebaseMessagingService) o;
        instance.eightNewAccountManager = Objects.requireNonNull(
                this.component.applicationComponent.eightNewAccountManager(),
                "Cannot return null from a non-@Nullable component method");
        // Each inject call makes a new PostSmartDeviceUseCase, so service objects do not share one
        // instance.
        instance.postSmartDeviceUseCase = new PostSmartDeviceUseCase(
                Objects.requireNonNull(
                        this.component.applicationComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.component.applicationComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"));
        // The processing use case field receives an ImageLoader2 built from the same dispatcher
        // and context as the use case above.
        instance.processFirebaseMessagingUseCase = new ImageLoader2(
                Objects.requireNonNull(
                        this.component.applicationComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.component.applicationComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"));
        instance.airshipUtil = Objects.requireNonNull(
                this.component.applicationComponent.pushMessagingService(),
                "Cannot return null from a non-@Nullable component method");
    }
}
