package app.action3

import android.content.Context
import api.client.ApiProvider
import api.client.MyCardApi
import captureconfig.CaptureSettings
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.domain.usecase.JsonImporter
import app.imaging.ImageBodyFactory
import app.mapping2.RemoteFetchUseCase
import ocr2.OCRResult
import java.io.File
import okhttp3.RequestBody
import okhttp3.MultipartBody
import scan.ImageCompressConfig
import io.reactivex.rxjava3.core.Single

class OcrCardUploader(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<MyCardApi>,
    val context: Context,
    val deviceInfo: JsonImporter,
    val appInfo: RemoteFetchUseCase,
    val imageLoader: CaptureSettings
) : TwoArgUseCase<OCRResult, Boolean, Unit> {

    override fun getSingle(param1: OCRResult, param2: Boolean): Single<Unit> = uploadOcrResult(param1, param2)

    /**
     * The steps run in order (upload, then two follow-up steps), each starting only after the
     * previous one succeeds, all after a switch to the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io().
     */
    fun uploadOcrResult(ocrResult: OCRResult, isRectangleRecognized: Boolean): Single<Unit> {
        val start = Single.just(Unit).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val upload = start.flatMap { _ ->
            // Errors of the first upload are looked at once: a 404 (the server knows no card of
            // that id) retries with the image itself (a negative card id); any other error, and a
            // failed retry, reach the caller.
            provider.get().createCardFromRecognizedInfo(buildUploadRequest(ocrResult, isRectangleRecognized))
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is api.client.ApiException && throwable.statusCode == 404) {
                        provider.get().createCardFromRecognizedInfo(buildUploadRequest(ocrResult.copy(rotation = -1), isRectangleRecognized))
                    } else {
                        io.reactivex.rxjava3.core.Observable.error(throwable)
                    }
                }
                .singleOrError()
        }
        // The created card's JSON is stored as the own card.
        val afterUpload = upload.flatMap { body -> deviceInfo.getSingle(body) }
        // Then the own profile is fetched again (and saved) so it shows the new card.
        return afterUpload.flatMap { appInfo.fetch(context).ignoreElements().toSingleDefault(Unit) }
    }

    fun buildUploadRequest(a: OCRResult, isRectangleRecognized: Boolean): MultipartBody {
        val bodyData = MultipartBody.Builder()
        bodyData.setType(MultipartBody.FORM)
        // The rotation field is used as the card id here; any negative value means there is no
        // server-side id.
        val cardId = a.rotation
        // Without a server-side card id the image itself is sent
        if (cardId < 0) {
            // The image size matches the rectangle-recognized flag, the same choice
            // ReadFileUseCase makes.
            val imageSize: ImageCompressConfig =
                if (isRectangleRecognized) imageLoader.smartCapture else imageLoader.manualCapture

            val imageFile = File(a.imageFilePath)
            val imageBody: RequestBody = ImageBodyFactory.decodeImageFile(imageFile.path, imageSize)
            // The file name is sent as the part's filename, and the part name must match what the
            // server expects.
            bodyData.addFormDataPart(
                "front_image[data_multipart]",
                imageFile.name,
                imageBody
            )
        } else {
            bodyData.addFormDataPart(
                "ocr_result_card_id",
                cardId.toString()
            )
        }
        // The name, company and email fields are sent in both branches, whether the image or the
        // card id was sent.
        bodyData.addFormDataPart("front_full_name", a.name)
        bodyData.addFormDataPart("front_company_name", a.companyName)
        bodyData.addFormDataPart("front_email", a.mailAddress)
        bodyData.addFormDataPart("recognized_rectangle", isRectangleRecognized.toString())
        return bodyData.build()
    }
}
