/*
 * Fills a PhoneMenuFragment. Its injector and actions come from the friend card detail
 * subcomponent, and its action logger comes from a static AppComponent helper. The cast in inject
 * throws ClassCastException for any object of another type.
 */
package app.injection;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

import dagger.android.AndroidInjector;

public final class PhoneMenuFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailComponent subcomponent;

    public PhoneMenuFragmentInjector(AppComponent appComponent, FriendCardDetailComponent friendCardDetailComponent) {
        this.component = appComponent;
        this.subcomponent = friendCardDetailComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PhoneMenuFragment phoneMenuFragment = (PhoneMenuFragment) obj;
        phoneMenuFragment.androidInjector = this.subcomponent.activityInjector();
        phoneMenuFragment.actionLogger = AppComponent.actionLogger(this.component);
        phoneMenuFragment.actions = this.subcomponent.createFriendCardDependencies();
    }
}
