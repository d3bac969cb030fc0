package app.detection.card

import android.hardware.Camera
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the taken picture and processes it on the main dispatcher.
 */
internal class PictureCallback(private val manipulator: BizCardDetectingCameraManipulator) : (ByteArray?, Camera) -> Unit {
    override fun invoke(data: ByteArray?, camera: Camera) {
        // Camera callbacks arrive off the coroutine world, so processing is launched in the
        // manipulator's scope on the main thread.
        manipulator.coroutineScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            manipulator.takePicture(data!!)
        }
    }
}
