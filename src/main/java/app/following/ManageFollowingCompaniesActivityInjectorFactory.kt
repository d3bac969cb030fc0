/*
 * Builds the members injector for ManageFollowingCompaniesActivity from the app component and an
 * ActivityHolder wrapping the activity being injected. Because create is final, subclasses supply
 * only the component.
 */
package app.following

import app.holders.ActivityHolder
import app.injection.ManageFollowingCompaniesActivityMembersInjector
import app.injection.ManageFollowingCompaniesActivitySubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity

abstract class ManageFollowingCompaniesActivityInjectorFactory : AndroidInjector.Factory<ManageFollowingCompaniesActivity> {

    // コンポーネントは生成されたサブクラスが保持している
    final override fun create(activity: ManageFollowingCompaniesActivity): AndroidInjector<ManageFollowingCompaniesActivity> {
        // The cast requires every concrete subclass to also be a
        // ManageFollowingCompaniesActivitySubcomponentFactory; otherwise create throws
        // ClassCastException.
        return ManageFollowingCompaniesActivityMembersInjector((this as ManageFollowingCompaniesActivitySubcomponentFactory).appComponent, ActivityHolder(activity))
    }

}
