/*
 * Creates an injector for a LorviRiaDialogFragment. create checks that its argument is a non-null
 * instance of that type and returns a new LorviRiaDialogFragmentInjector sharing this factory's
 * app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment;

public final class LorviRiaDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LorviRiaDialogFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<?> create(Object obj) {
        AppComponent appComponent = this.appComponent;
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment itself is not passed on.
        Objects.requireNonNull((LorviRiaDialogFragment) obj);
        return new LorviRiaDialogFragmentInjector(appComponent);
    }
}
