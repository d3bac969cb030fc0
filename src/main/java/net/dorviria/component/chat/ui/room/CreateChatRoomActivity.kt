/*
 * Opens a private chat room with one person and then finishes. It reads the person id from the
 * intent and searches roomsStore for a PRIVATE thread with that member. If a thread is found, it
 * starts ChatRoomActivity at once; otherwise it runs the create use case. A dispatcher event then
 * either opens the new room or ends the activity. Subscriptions are released in onDestroy.
 */
package net.dorviria.component.chat.ui.room

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import app.chat.room2.ChatRoomList
import app.chat2.CreateRoomWithPersons
import app.model.ThreadRecord.ThreadKind
import app.job.mapping.kindOf
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId

/**
 * 個人とのチャットルームを開き（なければ生成し）、チャットルームActivityに切り替え、自身を終了するActivity。
 */
class CreateChatRoomActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {
    /**
     * Intent extra keys, read in onCreate and startChatRoomActivity.
     */
    companion object {
        const private val PERSON_ID = "PERSON_ID"
        const private val MESSAGE_ACTIVITY_ACTION_ID = "MESSAGE_ACTIVITY_ACTION_ID"
        const private val RECEIVE_KEY_TEMPLATE_MESSAGE = "RECEIVE_KEY_TEMPLATE_MESSAGE"
    }

    /**
     * These fields are read right after super.onCreate, so they must be assigned by then or Kotlin
     * throws on access.
     */
    lateinit var useCaseDispatcher: UseCaseDispatcher
    lateinit var createChatRoomUseCase: CreateRoomWithPersons

    lateinit var roomsStore: ChatRoomList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription starts before execute below, so the outcome of this run is observed.
        // Events of other use cases, and kinds other than Success and Error, are ignored.
        useCaseDispatcher.stateFlow()
                .filter { it.useCase == createChatRoomUseCase }
                .subscribe {
                    if (it is UseCaseEvent.Success<*>) {
                        // The result is expected to be a RoomId; anything else throws on the cast.
                        startChatRoomActivity(it.result as RoomId)
                    } else if (it is UseCaseEvent.Error) {
                        finish()
                    }
                }
                .autoDispose()

        roomsStore.changes()
                .subscribe()
                .autoDispose()

        // A missing extra yields the default 0, so both an absent and a zero id throw.
        val personId = intent.getLongExtra(PERSON_ID, 0L)
        if (personId == 0L) throw IllegalArgumentException("personIdがありません")

        // 相手とのPRIVATEルームが既にあればそれを開く
        val threadRecord = roomsStore.find { b ->
            when (b.kindOf()) {
                // Only PRIVATE rooms match, and members whose profile is null never match.
                ThreadKind.PRIVATE -> b.members.any { s -> s.profile?.personIdRaw == personId }
                else -> false
            }
        }

        // Creation completes asynchronously, and the activity stays open until the dispatcher
        // reports the outcome.
        if (threadRecord == null) {
            createChatRoomUseCase.execute(arrayOf(personId))
        } else {
            startChatRoomActivity(RoomId(threadRecord.id))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    private fun startChatRoomActivity(id: RoomId) {
        // Without extras, the action id defaults to 0 and the message is null.
        val templateFrom = intent.getIntExtra(MESSAGE_ACTIVITY_ACTION_ID, 0)
        val message = intent.getParcelableExtra<ChatRoomInitialMessage>(RECEIVE_KEY_TEMPLATE_MESSAGE)
        startActivity(ChatRoomActivity.newIntentWithRoomId(this, id, sendActionLogId = templateFrom, initialMessage = message))
        // Finishing right after the start keeps this activity out of the back stack.
        finish()
    }
}
