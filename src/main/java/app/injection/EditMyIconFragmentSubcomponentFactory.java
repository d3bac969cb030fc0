/*
 * Creates an EditMyIconFragmentInjector2 for each fragment passed to createInjector, built from
 * the held AppComponent and AndroidInjectorImpl.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.ui.fragments.EditMyIconFragment;

public final class EditMyIconFragmentSubcomponentFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;
    public final AndroidInjectorImpl subComponent;

    public EditMyIconFragmentSubcomponentFactory(AppComponent appComponent, AndroidInjectorImpl subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final AndroidInjector createInjector(Object param) {
        // The cast throws ClassCastException for anything but an EditMyIconFragment, and
        // requireNonNull rejects null. The fragment itself is not passed on, only the two held
        // components.
        EditMyIconFragment checked = (EditMyIconFragment) param;
        Objects.requireNonNull(checked);
        return new EditMyIconFragmentInjector2(appComponent, subComponent);
    }
}
