/*
 * Loads the latest messages for the room id given in the input data by calling the injected
 * repository synchronously. A Value outcome becomes success and a Failure outcome becomes failure,
 * so WorkManager does not retry this work.
 */
package net.dorviria.common.component.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkerParameters
import app.chat3.ForwardRoomRepository
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.chat.RoomId
import app.dispatch5.UseCase

class LoadLatestMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var loadLatestMessagesUseCase: ForwardRoomRepository

  @SuppressLint("CheckResult")
  override fun runWork(): Result {
    // ReceiveChatMessageWorker sets this key. If it is missing, 0 is still passed on as RoomId(0).
    val roomId = inputData.getLong("RECEIVE_KEY_ROOM_ID", 0)
    return when (loadLatestMessagesUseCase.executeBlocking(
        RoomId(roomId))) {
      is UseCase.UseCaseOutcome.Value<*> -> Result.success()
      is UseCase.UseCaseOutcome.Failure<*> -> Result.failure()
    }
  }
}
