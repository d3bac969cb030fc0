/*
 * Creates a FriendCardDetailMenuFragmentInjector for a FriendCardDetailMenuFragment. It passes the
 * stored AppComponent and ComponentScope plus an InjectionModule.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomListFragmentInjectorFactory;
import module.InjectionModule;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;

public final class FriendCardDetailMenuFragmentInjectorFactory extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final ComponentScope componentScope;

    public FriendCardDetailMenuFragmentInjectorFactory(AppComponent appComponent, ComponentScope componentScope) {
        this.appComponent = appComponent;
        this.componentScope = componentScope;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((FriendCardDetailMenuFragment) obj);
        // A new InjectionModule is constructed on every create call, so no two injectors made here
        // share one module instance.
        return new FriendCardDetailMenuFragmentInjector(this.appComponent, this.componentScope, new InjectionModule());
    }
}
