/*
 * Returns a new MyCommentOptionFragmentInjector, built from the AppComponent, for each fragment
 * passed to create(). The fragment is checked for type and null but is not handed to the injector.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.MyCommentOptionFragment;

public final class MyCommentOptionInjectorFactory
        extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent component;

    public MyCommentOptionInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Throws ClassCastException for other types and NullPointerException for null.
        Objects.requireNonNull(
                ((MyCommentOptionFragment) instance));
        return new MyCommentOptionFragmentInjector(component);
    }
}
