/*
 * Subclass of ChatRoomListFragmentInjectorFactory that holds the application component and a
 * FenbeRaActivityComponent. For each fragment it returns a new TakeMemoDraftPhotoFragmentInjector
 * built from both.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

public final class TakeMemoDraftPhotoFragmentSubcomponentBuilder extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent appComponent;

    public final FenbeRaActivityComponent eightActivityComponent;

    public TakeMemoDraftPhotoFragmentSubcomponentBuilder(AppComponent appComponent, FenbeRaActivityComponent eightActivityComponent) {
        this.appComponent = appComponent;
        this.eightActivityComponent = eightActivityComponent;
    }

    @Override
    public AndroidInjector create(Object o) {
        // Throws NullPointerException for null and ClassCastException for any
        // non-TakeMemoDraftPhotoFragment. The fragment is checked but not passed to the injector.
        Objects.requireNonNull((TakeMemoDraftPhotoFragment) o);
        return new TakeMemoDraftPhotoFragmentInjector(appComponent, eightActivityComponent);
    }
}
