package net.dorviria.app

import android.Manifest
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CameraPreview
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * The device's camera for the QR scan screens (zxing's BarcodeView over Robolectric's camera
 * shadow): a back camera the app may use, the preview's surface made available as the display
 * would, and a preview frame that shows the given text as a QR code held up to the camera.
 */
object QrCamera {
    /** A camera is there and the user allowed the app to use it; call before the scan screen opens. */
    fun install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
    }

    /** Makes the preview's surface available, then shows [text] as a QR code in the preview. */
    fun show(view: BarcodeView, text: String) {
        val texture = view.getChildAt(0) as TextureView
        if (texture.surfaceTexture == null) {
            val surface = SurfaceTexture(0)
            texture.setSurfaceTexture(surface)
            texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        }
        for (i in 0 until 300) {
            TestApp.idle()
            if (view.isPreviewActive) break
        }
        val instance = field(view, CameraPreview::class.java, "cameraInstance")!!
        val camera = field(field(instance, instance.javaClass, "cameraManager")!!, null, "camera") as Camera
        val size = camera.parameters.previewSize
        val side = minOf(size.width, size.height) / 3
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 255.toByte() }
        val left = (size.width - side) / 2
        val top = (size.height - side) / 2
        for (y in 0 until side) for (x in 0 until side) {
            if (code[x, y]) frame[(top + y) * size.width + left + x] = 0
        }
        Thread.sleep(300)
        shadowOf(camera).invokePreviewCallback(frame)
    }

    private fun field(target: Any, cls: Class<*>?, name: String): Any? =
        (cls ?: target.javaClass).getDeclaredField(name).apply { isAccessible = true }.get(target)
}
