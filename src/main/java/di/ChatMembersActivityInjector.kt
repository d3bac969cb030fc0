/*
 * Creates the injector for a ChatMembersActivity by wrapping the non-null activity in an
 * InstanceHolder and handing it, with the app component, to the generated Injector.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import h3.InstanceHolder

import net.dorviria.component.chat.ui.members.ChatMembersActivity

import app.injection.AppComponent
import app.injection.ComponentBuilderHolder
import app.injection.ChatMembersActivityInjector as Injector

abstract class ChatMembersActivityInjector : AndroidInjector.Factory<ChatMembersActivity> {

    final override fun create(instance: ChatMembersActivity): AndroidInjector<ChatMembersActivity> {
        Preconditions.checkNotNull(instance)
        val holder = InstanceHolder(instance)
        // This cast succeeds only if the concrete subclass also implements ComponentBuilderHolder;
        // otherwise it throws ClassCastException.
        val appComponent: AppComponent = (this as ComponentBuilderHolder).appComponent
        return Injector(appComponent, holder)
    }
}
