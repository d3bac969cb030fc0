/*
 * AndroidInjector.Factory that returns a new PhoneMenuFragmentInjector on every create() call,
 * sharing this factory's AppComponent and ComponentScope.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent parentComponent;

    public final ComponentScope builder;

    public PhoneMenuFragmentInjectorFactory(AppComponent parentComponent, ComponentScope builder) {
        this.parentComponent = parentComponent;
        this.builder = builder;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Checks only the type and non-null; an argument that is not a PhoneMenuFragment fails
        // with ClassCastException.
        Objects.requireNonNull((PhoneMenuFragment) instance);
        return new PhoneMenuFragmentInjector(parentComponent, builder);
    }
}
