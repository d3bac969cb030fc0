package net.dorviria.app

import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity
import net.eightapp.R
import org.robolectric.Robolectric
import java.time.Duration
import com.welrerio.smartcapture.AutoBizCardDetector
import com.welrerio.smartcapture.ImageProcessor
import com.welrerio.smartcapture.NativeObjectReference
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.Shadows.shadowOf
import android.view.SurfaceView
import java.io.File

/**
 * The device's camera for the card capture screens, and the capture library's native part
 * (libsmart-capture-lib, built for Android devices only, which a JVM cannot load), as Robolectric
 * shadows: the camera hands the capture [picture] when a picture is taken; the detector finds one
 * card filling the preview frame; the processor saves the taken picture as the card's image in its
 * save folder, cutting a region gives an image of its size (OpenCV's Mat). Used with `@Config(shadows = [...])` and the capture screen's package instrumented
 * (its System.loadLibrary then loads nothing).
 */
object CardCamera {
    /** The JPEG that the camera hands the capture when a picture is taken. */
    @JvmStatic var picture = ByteArray(0)

    /** A card's picture: a light card with a dark line of text, as a JPEG. */
    fun card(): ByteArray {
        val image = java.awt.image.BufferedImage(910, 550, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 910) for (y in 0 until 550) image.setRGB(x, y, if (x in 100..400 && y in 100..150) 0x222222 else 0xF5F5F0)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** The display shows the camera's preview: its surface is made and sized, as a device does. */
    fun showPreview(view: SurfaceView) {
        val holder = shadowOf(view).fakeSurfaceHolder
        for (callback in holder.callbacks.toList()) {
            callback.surfaceCreated(holder)
            callback.surfaceChanged(holder, 0, 1080, 1920)
        }
        TestApp.idle()
    }

    /** The card held up to the camera: preview frames (a plain grey frame each) for two seconds. */
    fun holdUp(camera: Camera) {
        val size = camera.parameters.previewSize
        val frame = ByteArray(size.width * size.height * 3 / 2) { 120.toByte() }
        repeat(8) {
            shadowOf(camera).invokePreviewCallback(frame)
            Thread.sleep(250)
            TestApp.idle()
        }
    }

    @Implements(Camera::class)
    class PictureCamera : ShadowCamera() {
        @field:RealObject private lateinit var camera: Camera

        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            shutter?.onShutter()
            jpeg?.onPictureTaken(picture, camera)
        }
    }

    @Implements(AutoBizCardDetector::class)
    class Detector {
        companion object {
            @JvmStatic @Implementation fun nativeInit() = 1L
            @JvmStatic @Implementation fun nativeGetFinalizerPtr() = 0L
            @JvmStatic @Implementation fun nativeGetMinLongEdgeRatio(ptr: Long) = 0.5f
            @JvmStatic @Implementation fun nativeSetRotation(ptr: Long, degrees: Int) = Unit
            @JvmStatic @Implementation fun nativeSetMaxRectangleCount(ptr: Long, count: Int) = Unit
            @JvmStatic @Implementation fun nativeSetMinLongEdgeRatio(ptr: Long, ratio: Float) = Unit
            @JvmStatic @Implementation fun nativeResetDetectedInfo(ptr: Long) = Unit

            /** One card, the whole frame: four corners, the centre, width and height. */
            @JvmStatic @Implementation
            fun nativeProcess(ptr: Long, bytes: ByteArray, w: Int, h: Int) = intArrayOf(0, 0, w, 0, w, h, 0, h, w / 2, h / 2, w, h)
        }
    }

    @Implements(ImageProcessor::class)
    class Processor {
        companion object {
            private var saveDir = File(".")
            @JvmStatic @Implementation fun nativeInit() = 1L
            @JvmStatic @Implementation fun nativeGetFinalizerPtr() = 0L
            @JvmStatic @Implementation fun nativeSetRotation(handle: Long, degrees: Int) = Unit
            @JvmStatic @Implementation fun nativeSetSaveDir(handle: Long, dir: String) { saveDir = File(dir) }
            @JvmStatic @Implementation fun nativeCalcBlurScore(handle: Long, bytes: ByteArray, width: Int, height: Int) = 100

            /** Each region cut into its Mat: the Mat takes the region's size. */
            @JvmStatic @Implementation
            fun nativeExtractRegions(handle: Long, bytes: ByteArray, w: Int, h: Int, stride: Int, quads: IntArray, mats: LongArray): Boolean {
                mats.forEachIndexed { i, mat -> Images.sizes[mat] = quads[i * 12 + 10] to quads[i * 12 + 11] }
                return true
            }

            /** Each region's image saved: here the picture itself. */
            @JvmStatic @Implementation
            fun nativeSaveImagesExtractedByRegion(handle: Long, picture: ByteArray, quads: IntArray, quality: Float, length: Int) =
                Array(quads.size / 12) { File(saveDir.apply { mkdirs() }, "card-${System.nanoTime()}.jpg").apply { writeBytes(picture) }.path }
        }
    }

    /** OpenCV's Mat and Utils (its Android libraries do not load in a JVM): a Mat is its size, a bitmap drawn from it stays blank. */
    @Implements(org.opencv.core.Mat::class)
    class Images {
        companion object {
            val sizes = java.util.concurrent.ConcurrentHashMap<Long, Pair<Int, Int>>()
            private val next = java.util.concurrent.atomic.AtomicLong()
            @JvmStatic @Implementation fun n_Mat() = next.incrementAndGet().also { sizes[it] = 0 to 0 }
            @JvmStatic @Implementation fun n_cols(mat: Long) = sizes[mat]?.first ?: 0
            @JvmStatic @Implementation fun n_rows(mat: Long) = sizes[mat]?.second ?: 0
            @JvmStatic @Implementation fun n_delete(mat: Long) { sizes.remove(mat) }
        }
    }

    @Implements(org.opencv.android.Utils::class)
    class ImageUtils {
        companion object {
            @JvmStatic @Implementation fun nMatToBitmap2(mat: Long, bitmap: android.graphics.Bitmap, premultiplied: Boolean) = Unit
        }
    }

    @Implements(NativeObjectReference::class)
    class Reference {
        companion object {
            @JvmStatic @Implementation fun nativeFinalize(finalizerPtr: Long, ptr: Long) = Unit
        }
    }

    /** Runs the main looper on, delayed work too, until [done] (bounded). */
    fun until(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            TestApp.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        throw AssertionError("timed out")
    }

    /** The screen of [cls] that [from] started, brought up. */
    fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var next: android.content.Intent? = null
        until { next = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }; next != null }
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Logged in, the main screen's camera tab opens the camera on that scan mode, a card held up to it. */
    fun cameraOn(mode: Int): CameraActivity {
        val main = TestApp.logIn()
        QrCamera.install()
        CardCamera.picture = CardCamera.card()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_camera
        val camera = opened(main, CameraActivity::class.java)
        camera.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = mode
        CardCamera.showPreview(camera.findViewById<SurfaceView>(R.id.surfaceView))
        CardCamera.holdUp(camera.cameraManager.camera.get()!!)
        return camera
    }
}
