/*
 * Converts a finished API call's Status into a single event on an emitter and logs it under the
 * given label. A canceled status completes the stream, a status for which Y() returns true emits
 * Unit, and any other status fails the stream with a CardDataSource built from it. Each call takes
 * exactly one of these three paths.
 */
package app.client;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;
import app.rx.CreatedObservable;
import kotlin.Unit;
import reactive.EventEmitter;
import results.ApiResult;
import results.ResultListener;

public final class StatusCallback implements ResultListener {
    public final String label;
    public final EventEmitter emitter;
    public final NearbyClient owner;

    @Override
    public final void onResult(ApiResult apiResult) {
        String str = this.label;
        EventEmitter eventEmitter = this.emitter;
        NearbyClient nearbyClient = this.owner;
        // The result is assumed to be a Status, so any other ApiResult throws ClassCastException.
        Status status = (Status) apiResult;
        Intrinsics.checkNotNullParameter(str, "$name");
        Intrinsics.checkNotNullParameter(eventEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(nearbyClient, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");
        // Status code 16 marks a canceled request.
        if (status.t == 16) {
            NearbyClient.logger.debug(str + " canceled");
            ((CreatedObservable.Emitter) eventEmitter).onComplete();
            return;
        }
        // The cancel check comes first, so a canceled status never reaches this test.
        if (status.Y()) {
            NearbyClient.logger.debug(str + " success");
            ((CreatedObservable.Emitter) eventEmitter).onNext(Unit.INSTANCE);
            return;
        }
        // The whole status is logged, and then wrapped as the stream's error.
        NearbyClient.logger.debug(str + " error: " + status);
        ((CreatedObservable.Emitter) eventEmitter).onError(new CardDataSource(status));
    }

    public StatusCallback(String str, EventEmitter eventEmitter, NearbyClient nearbyClient) {
        this.label = str;
        this.emitter = eventEmitter;
        this.owner = nearbyClient;
    }
}
