package app.action3

import api.client.ApiProvider
import api.client.PersonalCardImageApi
import captureconfig.CaptureSettings
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.preferences.AppPreferences
import app.userstatus.UserStatusRepository
import java.io.File
import scan.ImageCompressConfig
import io.reactivex.rxjava3.core.Single as s_2

internal class ReadFileUseCase(
    override val scope: ScreenStateDispatcher,
    val decoder: ApiProvider<PersonalCardImageApi>,
    val fileRepository: AppPreferences,
    val fileSystem: UserStatusRepository,
    val cache: CaptureSettings
) : TwoArgUseCase<String, Boolean, Unit> {

    override fun getSingle(filePath: String, automaticallyDetectRectangle: Boolean): s_2<*> {
        // The compression settings depend on capture mode: smart capture when a rectangle is
        // detected, manual capture otherwise.
        val photoDataList: ImageCompressConfig = if (automaticallyDetectRectangle) {
            cache.smartCapture
        } else {
            cache.manualCapture
        }
        // The file is wrapped lazily, and the mapper reads it on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io().
        val source = s_2.just(File(filePath))
        val mapper = mg.f_2(this, photoDataList, filePath, 0)
        return io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(source, mapper).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
