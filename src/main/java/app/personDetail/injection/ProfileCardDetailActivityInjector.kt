/*
 * Assembles the ProfileCardDetailActivity subcomponent from the app component, the activity
 * wrapped in an ActivityComponent, and seven module objects created fresh on each call. The
 * constructor is positional, so the four Preconditions and two ActivityScopeModule instances fill
 * different parameters by place, and moving one shifts every parameter after it. The cast to
 * ProfileCardDetailActivitySubcomponentFactory must hold for this factory.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.ProfileCardDetailActivitySubcomponentFactory
import app.injection.ProfileCardDetailActivitySubcomponentImpl
import app.module.component.ActivityComponent
import app.module.scope.ActivityScopeModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity

abstract class ProfileCardDetailActivityInjector : AndroidInjector.Factory<ProfileCardDetailActivity> {
    final override fun create(instance: ProfileCardDetailActivity): AndroidInjector<ProfileCardDetailActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityComponent(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as ProfileCardDetailActivitySubcomponentFactory).appComponent
        return ProfileCardDetailActivitySubcomponentImpl(
                appComponent,
                module,
                Preconditions(),
                Preconditions(),
                ActivityScopeModule(),
                Preconditions(),
                BooleanStateModule(),
                Preconditions(),
                ActivityScopeModule()
        )
    }
}
