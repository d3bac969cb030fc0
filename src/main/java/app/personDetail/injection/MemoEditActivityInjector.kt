/*
 * Builds the injector for MemoEditActivity. The activity is null-checked, placed in an
 * ActivityModule, and passed with the app component to a new MemoEditActivitySubcomponentImpl.
 * Only a factory whose runtime type is MemoEditActivitySubcomponentFactory can succeed here.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.MemoEditActivitySubcomponentFactory
import app.injection.MemoEditActivitySubcomponentImpl
import app.module.activity.ActivityModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity

abstract class MemoEditActivityInjector : AndroidInjector.Factory<MemoEditActivity> {
    final override fun create(instance: MemoEditActivity): AndroidInjector<MemoEditActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModule(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as MemoEditActivitySubcomponentFactory).appComponent
        return MemoEditActivitySubcomponentImpl(appComponent, module)
    }
}
