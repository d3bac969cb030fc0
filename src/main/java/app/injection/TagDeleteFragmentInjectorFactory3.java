/*
 * Factory that, given a TagDeleteFragment, returns a new TagDeleteFragmentInjector2 bound to the
 * AppComponent and MainActivityComponent passed at construction.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;

import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjectorFactory3 implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivityComponent parentComponent;

    public TagDeleteFragmentInjectorFactory3(AppComponent appComponent, MainActivityComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A non-TagDeleteFragment throws ClassCastException, and null throws NullPointerException,
        // before any injector is made.
        Objects.requireNonNull((TagDeleteFragment) instance);
        return new TagDeleteFragmentInjector2(this.appComponent, this.parentComponent);
    }
}
