/*
 * Subclasses ApplyStarterPackActivityInjectorFactory to create injectors for an
 * OthersPostOptionFragment. create checks its argument and returns a new
 * OthersPostOptionFragmentInjector sharing this factory's app component.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.OthersPostOptionFragment;

public final class OthersPostOptionFragmentInjectorFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;

    public OthersPostOptionFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override // app.injector.ApplyStarterPackActivityInjectorFactory
    public final AndroidInjector<?> create(Object obj) {
        AppComponent appComponent = this.appComponent;
        // The cast throws ClassCastException for a different type and requireNonNull throws on
        // null. The fragment is not handed to the injector.
        Objects.requireNonNull((OthersPostOptionFragment) obj);
        return new OthersPostOptionFragmentInjector(appComponent);
    }
}
