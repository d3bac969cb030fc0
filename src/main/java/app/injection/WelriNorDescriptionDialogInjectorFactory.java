/*
 * Makes a WelriNorDescriptionInjector for each WelriNorDescriptionDialogFragment, passing along
 * both the AppComponent and the MainActivityComponent it holds.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment;

public final class WelriNorDescriptionDialogInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivityComponent module;

    public WelriNorDescriptionDialogInjectorFactory(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.component = appComponent;
        this.module = mainActivityComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        // A null argument throws NullPointerException and a wrong type ClassCastException; the
        // fragment itself is not handed to the new injector.
        Objects.requireNonNull((WelriNorDescriptionDialogFragment) obj);
        return new WelriNorDescriptionInjector(component, module);
    }
}
