/*
 * Creates injectors for a PhoneMenuFragment. create checks its argument and returns a new
 * PhoneMenuFragmentInjector2 holding the same app component and shared friend card detail
 * component as this factory.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final SharedFriendCardDetailComponent sharedFriendCardDetailComponent;

    public PhoneMenuFragmentInjectorFactory2(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent) {
        this.appComponent = appComponent;
        this.sharedFriendCardDetailComponent = sharedFriendCardDetailComponent;
    }

    @Override
    public final AndroidInjector<?> create(Object obj) {
        AppComponent appComponent = this.appComponent;
        SharedFriendCardDetailComponent sharedFriendCardDetailComponent = this.sharedFriendCardDetailComponent;
        // The cast rejects other types with ClassCastException and requireNonNull rejects null.
        // The fragment is only checked and is not given to the injector.
        Objects.requireNonNull((PhoneMenuFragment) obj);
        return new PhoneMenuFragmentInjector2(appComponent, sharedFriendCardDetailComponent);
    }
}
