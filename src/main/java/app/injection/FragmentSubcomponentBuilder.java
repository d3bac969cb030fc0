/*
 * Subclasses SharedFriendCardDetailActivityInjector only to keep the given AppComponent in a final
 * field, adding no other behaviour.
 */
package app.injection;

import app.personDetail.injection.SharedFriendCardDetailActivityInjector;

public final class FragmentSubcomponentBuilder extends SharedFriendCardDetailActivityInjector {
    public final AppComponent component;

    public FragmentSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
