/*
 * Writes one unsent action-log row to the local database, then schedules a background upload and
 * reports completion to an RxJava single. The enqueuer is built from the use case that owns the
 * DAO and context, plus the action id and property string. subscribe does all of its work
 * synchronously on whichever thread subscribes. The row is committed before any upload work is
 * queued, so the row always exists by the time work is enqueued.
 */
package app.background;

import android.content.ContentValues;
import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import net.eightapp.R;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;

import app.sqlite.DatabaseHolder;
import app.database.SqlDatabase;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLogEnqueuer implements SingleOnSubscribe {
    public final SendActionLogUseCase owner;
    public final long actionId;
    public final String property;

    // Stores the action log locally, then schedules the worker that uploads it.
    @Override
    public final void subscribe(SingleEmitter emitter) {
        SendActionLogUseCase owner = this.owner;
        long actionId = this.actionId;
        String property = this.property;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(property, "$property");
        DatabaseHolder actionLogDao = owner.actionLogDao;

        long millisPerSecond = 1000;
        // Integer division turns milliseconds into whole seconds, so CREATE_AT holds epoch seconds
        // despite the variable name: 1700000123456 ms becomes 1700000123.
        long currentTimeMillis = System.currentTimeMillis() / millisPerSecond;
        SqlDatabase database = actionLogDao.database.getDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the insert throws, the transaction rolls back and the exception leaves
        // subscribe before any work is scheduled, and Single.create delivers it as an error.
        database.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ACTION_ID", Long.valueOf(actionId));
            contentValues.put("TRANSACTION_KIND_ID", Integer.valueOf(0));
            contentValues.put("SCENARIO_ACTION", Integer.valueOf(0));
            contentValues.put("CREATE_AT", Long.valueOf(currentTimeMillis));
            contentValues.put("PROPERTY", property);
            database.insert("UNSENTACTIONLOGS", contentValues);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        WorkManager instance = WorkManager.getInstance(owner.context);
        // KEEP leaves an already pending or running unique work with this name in place and drops
        // the new request, so repeated logs do not stack up extra workers.
        ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.KEEP;
        Context context = owner.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Builder()\n              \u2026                 .build()");
        // The initial delay is read from an integer resource and applied in seconds.
        long integer = context.getResources()
                .getInteger(R.integer.send_actionlog_delay_sec);
        // The work waits for a connected network before running, and each retry backs off linearly
        // starting at five minutes.
        OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(SendActionLogWorker.class)
                .setConstraints(constraints).addTag("TAG_SEND_ACTIONLOG_WORKER")
                .setInitialDelay(integer, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(SendActionLogWor\u2026                 .build()");
        // The same string serves as both the tag and the unique work name.
        instance.beginUniqueWork("TAG_SEND_ACTIONLOG_WORKER", existingWorkPolicy,
                build).enqueue();
        Unit result = Unit.INSTANCE;
        // Unit is emitted only after both the insert and the enqueue call have returned.
        emitter.onSuccess(result);
    }

    public ActionLogEnqueuer(SendActionLogUseCase veiledVideoFragmentCallbacks, long actionId, String property) {
        this.owner = veiledVideoFragmentCallbacks;
        this.actionId = actionId;
        this.property = property;
    }
}
