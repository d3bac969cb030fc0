/*
 * Maps the boolean outcome of an earlier step to a Single. True finishes at once with Unit, and
 * false registers the scanned card as a friend card through the API. The registration stream
 * recovers from a 404 through OcrErrorRecovery. For each emitted node, it first feeds the card id
 * factory through ConsumerDispatch case 0, then passes the node to SavedCardConsumer with the
 * info's ocrId. The stream must emit exactly one node, because singleOrError turns it into a
 * Single.
 */
package app.dispatch;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import api.client.ApiProvider;
import api.client.FriendCardApi;
import app.deeplink.DateFormatter;
import app.mapping.ResultMappers;
import app.model.Session;
import app.reactive.Observable2;
import app.reactive.Single;
import app.rx.ObservableErrorResumeNext;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import app.rx.functions.Function;
import app.rx.internal.RxFunctions;
import app.rx.single.MappedSingle;
import app.sqlite.CaptureMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import scan.ScanImage;

import net.dorviria.domain.friendCardScan.OcrId;

/**
 * Saves a scanned card unless the previous step already succeeded.
 */
public final class OcrSaveMapper implements Function {
    public final SaveScannedCardsUseCase useCase;
    public final SaveScannedCardsUseCase.CardInfo info;
    public final Session ocrCardResult;
    public final List labelIds;
    public final Date exchangeDate;
    public final List memos;

    @Override // app.rx.functions.Function
    public final Object apply(Object obj) {
        SaveScannedCardsUseCase useCase = this.useCase;
        SaveScannedCardsUseCase.CardInfo info = this.info;
        Session ocrCardResult = this.ocrCardResult;
        List labelIds = this.labelIds;
        Date exchangeDate = this.exchangeDate;
        List memos = this.memos;
        Boolean success = (Boolean) obj;
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(ocrCardResult, "$ocrCardResult");
        Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
        Intrinsics.checkNotNullParameter(exchangeDate, "$exchangeDate");
        Intrinsics.checkNotNullParameter(memos, "$memos");
        Intrinsics.checkNotNullExpressionValue(success, "success");
        Single result;
        // A true input skips every API call and side effect below; only a false one registers the
        // card.
        if (success) {
            result = Single.just(Unit.INSTANCE);
        } else {
            OcrId ocrId = info.ocrId;
            boolean confirmed = info.confirmed;
            // The capture mode is always SHOT on this path, and the same value is handed to the
            // error recovery.
            CaptureMode cardDataSource = CaptureMode.SHOT;
            FriendCardApi friendCardApi = (FriendCardApi) ApiProvider.getApi$default(useCase.apiProvider, null, 1, null);
            String formattedExchangeDate = DateFormatter.format(exchangeDate);
            ScanImage scanImage;
            // A completed session goes through createScanImage. Otherwise the scan image is built
            // directly from the session's id and image and the capture settings' owner id, with
            // null in the third position.
            if (ocrCardResult.isCompleted()) {
                scanImage = useCase.createScanImage(ocrCardResult, confirmed);
            } else {
                scanImage = new ScanImage.OcrResult(new OcrId(ocrCardResult.getId()), useCase.captureSettings.ownerId, null, confirmed, ocrCardResult.getImage());
            }
            FriendCardRequestBuilder builder = new FriendCardRequestBuilder(scanImage, cardDataSource);
            builder.labelIds = labelIds;
            builder.exchangeDate = formattedExchangeDate;
            builder.memos = memos;
            Observable2 registration = friendCardApi.register(builder.build());
            OcrErrorRecovery errorRecovery = new OcrErrorRecovery(useCase, ocrCardResult, confirmed, cardDataSource, labelIds, exchangeDate, memos);
            Objects.requireNonNull(registration);
            // If the registration fails, OcrErrorRecovery decides whether to send a second
            // registration on a 404 or pass the error on.
            ObservableErrorResumeNext recovered = new ObservableErrorResumeNext<>(registration, errorRecovery);
            ConsumerDispatch onSent = new ConsumerDispatch(useCase, exchangeDate, labelIds, 0);
            RxFunctions.EmptyConsumer emptyConsumer = RxFunctions.EMPTY_CONSUMER;
            RxFunctions.EmptyAction emptyAction = RxFunctions.EMPTY_ACTION;
            // This first doOnEach sits upstream of the second one, so for each emitted node the
            // card id factory runs before SavedCardConsumer sees it.
            ObservableDoOnEach withSent = new ObservableDoOnEach<>(recovered, onSent, emptyConsumer, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
            SavedCardConsumer onSaved = new SavedCardConsumer(useCase, ocrId, 0);
            // singleOrError fails the Single if the stream completes empty or emits more than one
            // node.
            Single saved = new ObservableDoOnEach<>(withSent, onSaved, emptyConsumer, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).singleOrError();
            ResultMappers toUnit = ResultMappers.TO_UNIT;
            result = new MappedSingle<>(saved, toUnit);
        }
        return result;
    }

    public OcrSaveMapper(SaveScannedCardsUseCase useCase, SaveScannedCardsUseCase.CardInfo info, Session ocrCardResult, List labelIds, Date exchangeDate, List memos) {
        this.useCase = useCase;
        this.info = info;
        this.ocrCardResult = ocrCardResult;
        this.labelIds = labelIds;
        this.exchangeDate = exchangeDate;
        this.memos = memos;
    }
}
