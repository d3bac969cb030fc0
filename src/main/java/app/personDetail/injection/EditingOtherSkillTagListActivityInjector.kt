/*
 * Creates the injector for EditingOtherSkillTagListActivity by wrapping the activity in the
 * skilltag ActivityModule and pairing it with the app component. create is final, so every
 * subclass goes through the null check and the cast to
 * EditingOtherSkillTagListActivitySubcomponentFactory, which must be the concrete type of this
 * factory.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.EditingOtherSkillTagListActivitySubcomponentFactory
import app.injection.EditingOtherSkillTagListActivitySubcomponentImpl
import app.module.skilltag.ActivityModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity

abstract class EditingOtherSkillTagListActivityInjector : AndroidInjector.Factory<EditingOtherSkillTagListActivity> {
    final override fun create(instance: EditingOtherSkillTagListActivity): AndroidInjector<EditingOtherSkillTagListActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModule(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as EditingOtherSkillTagListActivitySubcomponentFactory).appComponent
        return EditingOtherSkillTagListActivitySubcomponentImpl(appComponent, module)
    }
}
