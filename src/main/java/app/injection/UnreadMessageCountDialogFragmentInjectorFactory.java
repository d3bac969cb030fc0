/*
 * Creates an UnreadMessageCountDialogFragmentInjector for a fragment. create casts and null-checks
 * its argument, so a wrong type throws ClassCastException and null throws NullPointerException;
 * the fragment is not handed to the injector, which receives only the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;

public final class UnreadMessageCountDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public UnreadMessageCountDialogFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((UnreadMessageCountDialogFragment) obj);
        return new UnreadMessageCountDialogFragmentInjector(this.component);
    }
}
