package app.image

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.notification.FirebaseMessage
import io.reactivex.rxjava3.core.Single as SingleResult
class ImageLoader2(
    override val scope: UseCaseDispatcher,
    val context: Context
) : OneArgUseCase<FirebaseMessage, Unit> {

    override fun getSingle(arg: FirebaseMessage): SingleResult<Unit> {
        // The created single hands the message's data to a new ProcessFirebaseMessagingWorker run
        // and succeeds once the work is enqueued.
        return SingleResult.create { emitter ->
            // Data limits value types and total size; a message outside those limits makes build
            // throw, and the emitter then signals that error.
            val data = Data.Builder().putAll(arg.data).build()
            // Plain enqueue, not unique work, so each message gets its own worker run.
            val request = OneTimeWorkRequest.Builder(ProcessFirebaseMessagingWorker::class.java)
                .setInputData(data)
                .addTag("TAG_PROCESS_FIREBASE_MESSAGING_WORKER")
                .build()
            WorkManager.getInstance(context).enqueue(request)
            emitter.onSuccess(Unit)
        }
    }
}
