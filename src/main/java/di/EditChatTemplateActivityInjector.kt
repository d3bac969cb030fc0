/*
 * Creates the EditChatTemplateActivity injector from the app component obtained through
 * ChildSubcomponentBuilder, after rejecting a null activity.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import h3.InstanceHolder

import net.dorviria.component.chat.ui.template.EditChatTemplateActivity

import app.injection.ChildSubcomponentBuilder
import app.injection.EditChatTemplateActivityInjector as Injector
import app.injection.AppComponent

abstract class EditChatTemplateActivityInjector : AndroidInjector.Factory<EditChatTemplateActivity> {
    final override fun create(instance: EditChatTemplateActivity): AndroidInjector<EditChatTemplateActivity> {
        Preconditions.checkNotNull(instance)
        InstanceHolder(instance)
        // This cast throws ClassCastException if the concrete subclass does not also implement
        // ChildSubcomponentBuilder.
        val appComponent: AppComponent = (this as ChildSubcomponentBuilder).appComponent
        return Injector(appComponent)
    }
}
