/*
 * Assembles the FriendCardDetailActivity subcomponent. The checked activity goes into a
 * FriendCardDetailHolder, and the constructor receives the app component, that holder and five
 * newly created module objects, in the positional order it declares. Reordering these arguments
 * changes which parameter each instance fills.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.FriendCardDetailActivitySubcomponentFactory
import app.injection.FriendCardDetailActivitySubcomponentImpl
import app.module.scope.ActivityScopeModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity

abstract class FriendCardDetailActivityInjector : AndroidInjector.Factory<FriendCardDetailActivity> {
    final override fun create(instance: FriendCardDetailActivity): AndroidInjector<FriendCardDetailActivity> {
        Preconditions.checkNotNull(instance)
        val holder = FriendCardDetailHolder(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as FriendCardDetailActivitySubcomponentFactory).appComponent
        return FriendCardDetailActivitySubcomponentImpl(
                appComponent,
                holder,
                Preconditions(),
                Preconditions(),
                ActivityScopeModule(),
                Preconditions(),
                BooleanStateModule()
        )
    }
}
