/*
 * Fills a PhoneMenuFragment's android injector and actions from the
 * SharedFriendCardDetailComponent passed in, and its action logger from the app component; an
 * object of another type fails the cast with ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final SharedFriendCardDetailComponent phoneMenuModule;

    public PhoneMenuFragmentInjector2(AppComponent component, SharedFriendCardDetailComponent phoneMenuModule) {
        this.component = component;
        this.phoneMenuModule = phoneMenuModule;
    }

    @Override
    public final void inject(Object obj) {
        PhoneMenuFragment phoneMenuFragment = (PhoneMenuFragment) obj;
        phoneMenuFragment.androidInjector = this.phoneMenuModule.buildInjectorMap();
        phoneMenuFragment.actionLogger = AppComponent.provideActionLogger(this.component);
        phoneMenuFragment.actions = this.phoneMenuModule.createFriendCardHelper();
    }
}
