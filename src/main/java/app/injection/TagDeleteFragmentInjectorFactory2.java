/*
 * Factory that checks for a non-null TagDeleteFragment and returns a new TagDeleteFragmentInjector
 * bound to the stored AppComponent and FragmentComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final FragmentComponent fragmentComponent;

    public TagDeleteFragmentInjectorFactory2(AppComponent appComponent, FragmentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment is not kept.
        Objects.requireNonNull((TagDeleteFragment) obj);
        return new TagDeleteFragmentInjector(this.appComponent, this.fragmentComponent);
    }
}
