/*
 * Creates the SelectChatMemberActivity injector by wrapping the non-null activity in an
 * ActivityModule and passing it, together with the app component, to the generated Injector.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import e7.ActivityModule

import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity

import app.injection.ActivityHolderProvider
import app.injection.SelectChatMemberActivityInjector as Injector
import app.injection.AppComponent

abstract class SelectChatMemberActivityInjector : AndroidInjector.Factory<SelectChatMemberActivity> {

    final override fun create(instance: SelectChatMemberActivity): AndroidInjector<SelectChatMemberActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModule(instance)
        // ClassCastException follows unless the concrete subclass also implements
        // ActivityHolderProvider.
        val appComponent: AppComponent = (this as ActivityHolderProvider).appComponent
        return Injector(appComponent, module)
    }
}
