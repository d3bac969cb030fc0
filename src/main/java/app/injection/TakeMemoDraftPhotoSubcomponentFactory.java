/*
 * Creates a new TakeMemoDraftPhotoFragmentInjector2 for each TakeMemoDraftPhotoFragment, giving it
 * the app component and the QuickFenbeRaListActivityComponent held since construction.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

public final class TakeMemoDraftPhotoSubcomponentFactory extends
                                                   ChatRoomListFragmentInjectorFactory {

    public final AppComponent                     component;
    public final QuickFenbeRaListActivityComponent module;

    public TakeMemoDraftPhotoSubcomponentFactory(AppComponent component,
                                                 QuickFenbeRaListActivityComponent module) {
        this.component    = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector createSubcomponent(Object o) {
        // A null argument or any other object type throws before an injector is made, and the
        // fragment is only checked, not passed to the injector.
        Objects.requireNonNull((TakeMemoDraftPhotoFragment) o);
        return new TakeMemoDraftPhotoFragmentInjector2(component, module);
    }
}
