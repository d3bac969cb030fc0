/*
 * Builds the SharedFriendCardDetailActivity injector. The null-checked activity is wrapped in a
 * SharedFriendCardDetailHolder and passed after the app component, together with new Preconditions
 * and ActivityScopeModule objects. Unlike the friend card injector, it supplies only two module
 * objects, to a four-argument constructor.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.SharedFriendCardDetailActivitySubcomponentFactory
import app.injection.SharedFriendCardDetailActivitySubcomponentImpl
import app.module.scope.ActivityScopeModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity

abstract class SharedFriendCardDetailActivityInjector : AndroidInjector.Factory<SharedFriendCardDetailActivity> {
    final override fun create(instance: SharedFriendCardDetailActivity): AndroidInjector<SharedFriendCardDetailActivity> {
        Preconditions.checkNotNull(instance)
        val holder = SharedFriendCardDetailHolder(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as SharedFriendCardDetailActivitySubcomponentFactory).appComponent
        return SharedFriendCardDetailActivitySubcomponentImpl(appComponent, holder, Preconditions(), ActivityScopeModule())
    }
}
