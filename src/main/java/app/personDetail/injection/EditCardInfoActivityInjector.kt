/*
 * Builds an EditCardInfoActivity subcomponent on each call. After Preconditions rejects a null
 * activity, the activity goes into the cardinfo ActivityModule, and the app component comes from
 * casting this factory to EditCardInfoActivitySubcomponentFactory. Each call makes a fresh module,
 * so two activities never share one.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.EditCardInfoActivitySubcomponentFactory
import app.injection.EditCardInfoActivitySubcomponentImpl
import app.module.cardinfo.ActivityModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity

abstract class EditCardInfoActivityInjector : AndroidInjector.Factory<EditCardInfoActivity> {
    final override fun create(instance: EditCardInfoActivity): AndroidInjector<EditCardInfoActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModule(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as EditCardInfoActivitySubcomponentFactory).appComponent
        return EditCardInfoActivitySubcomponentImpl(appComponent, module)
    }
}
