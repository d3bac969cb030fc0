/*
 * Runs the injected user-status use case synchronously. A Value outcome becomes success and a
 * Failure outcome becomes failure, so WorkManager never retries this work.
 */
package net.dorviria.common.component.worker

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import app.dispatch5.SingleUseCase
import app.userstatus.UserStatus
import app.dispatch5.UseCase

class LoadUserStatusWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var loadUserStatusUseCase: SingleUseCase<UserStatus>

  override fun runWork(): Result {
    return when (loadUserStatusUseCase.executeBlocking()) {
      is UseCase.UseCaseOutcome.Value<*> -> Result.success()
      is UseCase.UseCaseOutcome.Failure<*> -> Result.failure()
    }
  }
}
