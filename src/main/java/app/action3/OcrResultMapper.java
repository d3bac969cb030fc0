/*
 * Turns a Unit signal into a card creation request. apply ignores the incoming value and gets
 * MyCardApi from the owner's client. It then posts the request built from the stored OCR result
 * and refresh flag, and passes C an OcrErrorFallbackMapper holding the same three values, whose
 * apply takes a Throwable. The result is finally converted with I.
 */
package app.action3;

import io.reactivex.rxjava3.functions.Function;
import ocr2.OCRResult;
import kotlin.Unit;
import api.client.ApiProvider;
import api.client.MyCardApi;
import kotlin.jvm.internal.Intrinsics;

public final class OcrResultMapper implements Function {
    public final OcrCardUploader owner;
    public final OCRResult ocrResult;
    public final boolean refresh;

    public OcrResultMapper(OcrCardUploader owner, OCRResult ocrResult, boolean refresh) {
        this.owner = owner;
        this.ocrResult = ocrResult;
        this.refresh = refresh;
    }

    @Override
    public final Object apply(Object value) {
        OcrCardUploader owner = this.owner;
        OCRResult ocrResult = this.ocrResult;
        boolean refresh = this.refresh;
        Unit unit = (Unit) value;
        Intrinsics.x(owner, "this$0");
        Intrinsics.x(ocrResult, "$ocrResult");
        return ((MyCardApi) ApiProvider.get(owner.apiClient, null, 1, null))
                .createCardFromRecognizedInfo(owner.buildUploadRequest(ocrResult, refresh))
                .C(new OcrErrorFallbackMapper(owner, ocrResult, refresh))
                .I();
    }
}
