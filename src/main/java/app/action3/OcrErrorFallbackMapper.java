/*
 * Handles errors from the upload sent by OcrResultMapper. apply receives the Throwable and checks
 * whether it is an ApiException with status 404. Only in that case does it send a second
 * createCardFromRecognizedInfo request, built from a copy of the stored OCR result with the same
 * refresh flag. Any other throwable is handed to Observable.n and that Observable is returned.
 */
package app.action3;

import io.reactivex.rxjava3.functions.Function;
import ocr2.OCRResult;
import api.client.ApiException;
import api.client.ApiProvider;
import api.client.MyCardApi;
import kotlin.jvm.internal.Intrinsics;

// On a 404 retries the upload with a reduced OCR result, otherwise passes the error on.
public final class OcrErrorFallbackMapper implements Function {
    public final OcrCardUploader owner;
    public final OCRResult ocrResult;
    public final boolean refresh;

    public OcrErrorFallbackMapper(OcrCardUploader owner, OCRResult ocrResult, boolean refresh) {
        this.owner = owner;
        this.ocrResult = ocrResult;
        this.refresh = refresh;
    }

    @Override
    public final Object apply(Object value) {
        OcrCardUploader owner = this.owner;
        OCRResult ocrResult = this.ocrResult;
        boolean refresh = this.refresh;
        Throwable throwable = (Throwable) value;
        Intrinsics.x(owner, "this$0");
        Intrinsics.x(ocrResult, "$ocrResult");
        Intrinsics.x(throwable, "throwable");
        if (throwable instanceof ApiException && ((ApiException) throwable).statusCode == 404) {
            MyCardApi api = (MyCardApi) ApiProvider.get(owner.apiClient, null, 1, null);
            // The request body comes from OCRResult.copy called with null for three arguments and
            // -1 for another, then passed through the owner's buildUploadRequest.
            return api.createCardFromRecognizedInfo(owner.buildUploadRequest(OCRResult.copy(ocrResult, null, null, null, -1, 31), refresh));
        }
        return io.reactivex.rxjava3.core.Observable.n(throwable);
    }
}
