/*
 * Creates the AndroidInjector for ChatRoomListFragment. The factory must be the generated
 * ChatRoomListFragmentSubcomponentFactory, whose component becomes the subcomponent's parent.
 */
package app.injector

import dagger.android.AndroidInjector
import injection.ChatRoomListFragmentSubcomponentFactory
import injection.ChatRoomListFragmentSubcomponentImpl
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment

abstract class ChatRoomListFragmentInjectorFactory : AndroidInjector.Factory<ChatRoomListFragment> {
    override fun create(instance: ChatRoomListFragment): AndroidInjector<ChatRoomListFragment> {
        sd.j_2.f0(instance)
        // The generated factory subclass holds the parent component.
        val factory = this as ChatRoomListFragmentSubcomponentFactory
        // The fragment is not handed to the subcomponent; only the parent component is.
        return ChatRoomListFragmentSubcomponentImpl(factory.component)
    }
}
