/*
 * Builds the injector only from the app component read through ServiceBuilderHolder; the activity
 * is null-checked but not handed to the Injector.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity

import app.injection.ServiceBuilderHolder
import app.injection.EditChatRoomNameActivityInjector as Injector

/**
 * [EditChatRoomNameActivity]のインジェクタを生成するFactory
 */
abstract class EditChatRoomNameActivityInjector : AndroidInjector.Factory<EditChatRoomNameActivity> {
    final override fun create(instance: EditChatRoomNameActivity): AndroidInjector<EditChatRoomNameActivity> {
        Preconditions.checkNotNull(instance)
        // The cast requires the concrete subclass to implement ServiceBuilderHolder, otherwise
        // ClassCastException is thrown.
        val holder = this as ServiceBuilderHolder
        return Injector(holder.appComponent)
    }
}
