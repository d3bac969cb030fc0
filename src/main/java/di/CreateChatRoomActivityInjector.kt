/*
 * Creates the CreateChatRoomActivity injector from the app component alone; the activity is
 * null-checked but not passed on.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import net.dorviria.component.chat.ui.room.CreateChatRoomActivity

import app.injection.ActivitySubcomponentBuilder5
import app.injection.CreateChatRoomActivityInjector as Injector

abstract class CreateChatRoomActivityInjector : AndroidInjector.Factory<CreateChatRoomActivity> {
    final override fun create(instance: CreateChatRoomActivity): AndroidInjector<CreateChatRoomActivity> {
        Preconditions.checkNotNull(instance)
        // Throws ClassCastException unless the concrete subclass also implements
        // ActivitySubcomponentBuilder5.
        val builder = this as ActivitySubcomponentBuilder5
        return Injector(builder.appComponent)
    }
}
