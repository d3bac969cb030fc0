package app.image

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.notification.FirebaseMessage
import io.reactivex.rxjava3.core.Single
class ImageLoader2(
    override val scope: UseCaseDispatcher,
    val context: Context
) : OneArgUseCase<FirebaseMessage, Unit> {

    override fun getSingle(arg: FirebaseMessage): Single<Unit> {
        // The message's data go to ProcessFirebaseMessagingWorker, one run per message (plain
        // enqueue, not unique work); data beyond Data's limits make build() throw, and the single
        // then fails.
        return Single.create { emitter ->
            val request = OneTimeWorkRequest.Builder(ProcessFirebaseMessagingWorker::class.java)
                .setInputData(Data.Builder().putAll(arg.data).build())
                .addTag("TAG_PROCESS_FIREBASE_MESSAGING_WORKER")
                .build()
            WorkManager.getInstance(context).enqueue(request)
            emitter.onSuccess(Unit)
        }
    }
}
