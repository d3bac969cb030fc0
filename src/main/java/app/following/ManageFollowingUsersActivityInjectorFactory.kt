/*
 * Builds the ManageFollowingUsersActivity injector from the app component and an ActivityModule
 * wrapping the activity being injected. Because create is final, subclasses supply only the
 * component.
 */
package app.following

import app.injection.ManageFollowingUsersActivitySubcomponentFactory
import app.injection.ManageFollowingUsersInjector
import app.modules.ActivityModule
import dagger.android.AndroidInjector
import net.dorviria.component.following.ui.ManageFollowingUsersActivity

abstract class ManageFollowingUsersActivityInjectorFactory : AndroidInjector.Factory<ManageFollowingUsersActivity> {

    // コンポーネントは生成されたサブクラスが保持している
    final override fun create(activity: ManageFollowingUsersActivity): AndroidInjector<ManageFollowingUsersActivity> {
        // The cast succeeds only when the concrete subclass is also a
        // ManageFollowingUsersActivitySubcomponentFactory.
        return ManageFollowingUsersInjector((this as ManageFollowingUsersActivitySubcomponentFactory).appComponent, ActivityModule(activity))
    }
}
