/*
 * Factory that creates a new TakeMemoPhotoFragmentInjector2 for each create call. It passes the
 * held AppComponent and ActivityInjectorComponent3 and a new ActivityScopeModule.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomListFragmentInjectorFactory;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import scope.ActivityScopeModule;

public final class TakeMemoPhotoFragmentSubcomponentBuilder extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorComponent3 memoModule;

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for any other type, and requireNonNull rejects null.
        // The fragment itself is not passed on.
        Objects.requireNonNull((TakeMemoPhotoFragment) obj);
        // A new ActivityScopeModule is created on each call, so injectors built by this factory do
        // not share one module instance.
        return new TakeMemoPhotoFragmentInjector2(this.component, this.memoModule, new ActivityScopeModule());
    }

    public TakeMemoPhotoFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjectorComponent3 memoModule) {
        this.component = appComponent;
        this.memoModule = memoModule;
    }
}
