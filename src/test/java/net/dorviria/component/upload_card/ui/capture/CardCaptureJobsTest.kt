package net.dorviria.component.upload_card.ui.capture

import android.hardware.Camera
import android.view.SurfaceView
import android.view.ViewGroup
import net.dorviria.app.CardCamera
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment
import net.eightapp.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], instrumentedPackages = ["net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity"],
    shadows = [CardCamera.PictureCamera::class, CardCamera.Detector::class, CardCamera.Processor::class, CardCamera.Reference::class])
class CardCaptureJobsTest {
    @After
    fun reset() = TestApp.reset()

    private fun jpeg(): ByteArray {
        val image = java.awt.image.BufferedImage(910, 550, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 910) for (y in 0 until 550) image.setRGB(x, y, if (x in 100..400 && y in 100..150) 0x222222 else 0xF5F5F0)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    @Test
    fun explore() {
        TestApp.logIn()
        QrCamera.install()
        CardCamera.picture = jpeg()
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.quick_scan
        TestApp.idle()
        val surface = camera.findViewById<SurfaceView>(R.id.surfaceView)
        val holder = shadowOf(surface).fakeSurfaceHolder
        for (cb in holder.callbacks.toList()) { cb.surfaceCreated(holder); cb.surfaceChanged(holder, 0, 1080, 1920) }
        repeat(5) { TestApp.idle() }
        val manager = camera.cameraManager
        val cam = manager.camera.get()!!
        val size = cam.parameters.previewSize
        println("CAMERA size " + size.width + "x" + size.height + " fragment " + camera.supportFragmentManager.findFragmentById(R.id.container))
        val frame = ByteArray(size.width * size.height * 3 / 2) { 120.toByte() }
        repeat(10) { shadowOf(cam).invokePreviewCallback(frame); Thread.sleep(250); TestApp.idle() }
        val fragment = camera.supportFragmentManager.findFragmentById(R.id.container) as QuickScanFragment
        val shutter = (fragment.view as ViewGroup).getChildAt(2)
        println("CAMERA shutter enabled " + shutter.isEnabled + " previewing " + manager.previewing.get())
        shutter.performClick()
        val list = camera.photoDataStoreFactory.photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Friend)
        for (i in 0 until 100) { if (list.size > 0) break; TestApp.idle(); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        println("CAMERA busy " + manager.busy.get() + " previewing " + manager.previewing.get())
        println("CAMERA next " + shadowOf(camera).nextStartedActivity + " finishing " + camera.isFinishing)
        println("CAMERA done " + camera.photoDataStoreFactory.photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Friend).size)
    }
}
