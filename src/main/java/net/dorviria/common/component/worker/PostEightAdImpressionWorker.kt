/*
 * Posts an ad impression for the request id in the input data, sending a JSON body that carries
 * the session value. A successful post ends the work. Any error from the post makes WorkManager
 * retry it later.
 */
package net.dorviria.common.component.worker

import admeasure.AdMeasureApi as Session
import android.content.Context
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import app.deeplink.JsonRequestBody as ImpressionRequest
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker

class PostEightAdImpressionWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var adMeasureApi: Session

  override fun runWork(): Result {
    val requestId = inputData.getString("REQUEST_ID")
    val session = inputData.getString("SESSION")

    // If either input key is missing, the worker returns failure, not retry, because a retry would
    // read the same incomplete input.
    if (requestId == null || session == null) {
      return Result.failure()
    }

    // Builds the body {"session": <session>}. set returns the object node, so impressionRequest is
    // the whole body.
    val impressionRequest = JsonNodeFactory.instance.objectNode().set<JsonNode>(
      "session", JsonNodeFactory.instance.textNode(session)
    )

    // blockingGet holds the worker thread until the post completes or fails.
    return if (
      adMeasureApi
        // Any error counts as a failed post so that the worker retries
        .postImpression(requestId, ImpressionRequest(impressionRequest))
        .toSingleDefault(true)
        .onErrorReturnItem(false)
        .blockingGet()
    ) {
      Result.success()
    } else {
      Result.retry()
    }
  }
}
