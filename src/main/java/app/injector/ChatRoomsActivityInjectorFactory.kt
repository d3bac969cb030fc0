/*
 * Creates the AndroidInjector for ChatRoomsActivity from the appComponent held by the generated
 * ChatRoomsActivitySubcomponentFactory. A factory of any other class fails the cast.
 */
package app.injector

import dagger.android.AndroidInjector
import injection.ChatRoomsActivitySubcomponentFactory
import injection.ChatRoomsActivitySubcomponentImpl
import module.ActivityModule
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity

abstract class ChatRoomsActivityInjectorFactory : AndroidInjector.Factory<ChatRoomsActivity> {
    override fun create(instance: ChatRoomsActivity): AndroidInjector<ChatRoomsActivity> {
        sd.j_2.f0(instance)
        ActivityModule(instance)
        // The generated factory subclass holds the parent component.
        val appComponent = (this as ChatRoomsActivitySubcomponentFactory).appComponent
        // Only appComponent is passed on to the subcomponent; the activity is not.
        return ChatRoomsActivitySubcomponentImpl(appComponent)
    }
}
