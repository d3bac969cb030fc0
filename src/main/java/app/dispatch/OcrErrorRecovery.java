/*
 * Serves as the error handler of a friend-card registration stream. Given the failure, it either
 * starts a second registration built from the captured scan session, or returns a stream that
 * fails with the same error. A 404 from the API is the only error that leads to the second
 * request. Every other throwable, including API errors with other statuses, passes through
 * unchanged.
 */
package app.dispatch;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.List;

import api.client.ApiException;
import api.client.ApiProvider;
import api.client.FriendCardApi;
import api.request.MemoPayload;
import app.deeplink.DateFormatter;
import app.model.Session;
import app.reactive.Observable2;
import app.rx.functions.Function;
import app.sqlite.CaptureMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the card again when the server answers 404, otherwise passes the error on.
 */
public final class OcrErrorRecovery implements Function {
    /**
     * The use case supplies the scan image and the API provider for the second request.
     */
    public final SaveScannedCardsUseCase useCase;
    public final Session ocrCardResult;
    public final boolean confirmed;
    public final CaptureMode cardDataSource;
    public final List labelIds;
    public final Date exchangeDate;
    public final List memos;

    @Override // app.rx.functions.Function
    public final Object apply(Object obj) {
        SaveScannedCardsUseCase useCase = this.useCase;
        Session ocrCardResult = this.ocrCardResult;
        boolean confirmed = this.confirmed;
        CaptureMode cardDataSource = this.cardDataSource;
        List labelIds = this.labelIds;
        Date exchangeDate = this.exchangeDate;
        List memos = this.memos;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(ocrCardResult, "$ocrCardResult");
        Intrinsics.checkNotNullParameter(cardDataSource, "$cardDataSource");
        Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
        Intrinsics.checkNotNullParameter(exchangeDate, "$exchangeDate");
        Intrinsics.checkNotNullParameter(memos, "$memos");
        Intrinsics.checkNotNullParameter(error, "it");
        Observable2<JsonNode> result;
        // For example, an ApiException with status 404 leads to a new register call, while status
        // 500 or any non-API throwable yields Observable2.error with that same throwable.
        if (error instanceof ApiException && ((ApiException) error).hasStatus(404)) {
            // The second request always builds its scan image through createScanImage with the
            // captured confirmed flag, whatever state the session is in.
            FriendCardRequestBuilder builder = new FriendCardRequestBuilder(useCase.createScanImage(ocrCardResult, confirmed), cardDataSource);
            builder.labelIds = labelIds;
            // The exchange date goes into the request as the string DateFormatter produces, not as
            // a Date.
            builder.exchangeDate = DateFormatter.format(exchangeDate);
            builder.memos = memos;
            MemoPayload request = builder.build();
            result = ((FriendCardApi) ApiProvider.getApi$default(useCase.apiProvider, null, 1, null)).register(request);
        } else {
            result = Observable2.error(error);
        }
        return result;
    }

    public OcrErrorRecovery(SaveScannedCardsUseCase useCase, Session ocrCardResult, boolean confirmed, CaptureMode cardDataSource, List labelIds, Date exchangeDate, List memos) {
        this.useCase = useCase;
        this.ocrCardResult = ocrCardResult;
        this.confirmed = confirmed;
        this.cardDataSource = cardDataSource;
        this.labelIds = labelIds;
        this.exchangeDate = exchangeDate;
        this.memos = memos;
    }
}
