/*
 * Crops and saves the image the caller passes in. The done button runs the work: writeCropped
 * decodes the source on the io scheduler, cropBitmap cuts and scales it, and the result is
 * compressed into the output Uri. Success and failure come back on the main thread. doneButton is
 * the only state the steps share: it is disabled while a write runs and enabled again if the write
 * fails.
 */
package net.dorviria.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.crop.CropShape
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.eightapp.R

/**
 * Crops the image given as the intent's data, as the platform crop intent does: the largest
 * centred area of the aspect ratio aspectX:aspectY, scaled to outputX x outputY when "scale" is set,
 * cut round when "shape" is OVAL (the corners are painted white), written to the "output" Uri in
 * "outputFormat" (JPEG unless named). Answers RESULT_OK with the output Uri as data.
 */
class CropImageActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Assigned only after the source Uri is known to exist, and crop is the only other code that
     * touches it.
     */
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val source = intent.data
        // With no image to show or crop, the screen closes before doneButton is assigned, so no
        // click listener is ever set.
        if (source == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.crop_image_image).setImageURI(source)
        doneButton = findViewById(R.id.crop_image_done)
        doneButton.setOnClickListener { crop(source) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a running crop subscription so its callbacks cannot reach a destroyed activity.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun crop(source: Uri) {
        val output = intent.getParcelableExtra<Uri>("output")
        // With nowhere to write, it closes without calling setResult, so the caller receives the
        // platform default RESULT_CANCELED.
        if (output == null) {
            finish()
            return
        }
        // Stops a second tap from starting a second write to the same Uri while the first is still
        // running.
        doneButton.isEnabled = false
        Single.fromCallable { writeCropped(source, output) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(Activity.RESULT_OK, Intent().setData(output))
                finish()
            }, {
                // Any exception thrown inside writeCropped ends up here, and the button comes back
                // so the user can retry.
                doneButton.isEnabled = true
                Toast.makeText(this, R.string.crop_image_failed, Toast.LENGTH_SHORT).show()
            })
            .autoDispose()
    }

    private fun writeCropped(source: Uri, output: Uri) {
        // An unreadable Uri or undecodable data gives null, which becomes an exception for the
        // error callback.
        val original = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("image not readable: $source")
        val cropped = cropBitmap(original)
        // The extra must match a CompressFormat name exactly, such as "PNG". An unknown or missing
        // name falls back to JPEG.
        val format = intent.getStringExtra("outputFormat")
            ?.let { name -> Bitmap.CompressFormat.values().firstOrNull { it.name == name } }
            ?: Bitmap.CompressFormat.JPEG
        val written = contentResolver.openOutputStream(output)?.use { cropped.compress(format, 100, it) }
            ?: throw IllegalArgumentException("output not writable: $output")
        // compress returns false when encoding fails, and that failure is also routed to the error
        // callback.
        if (!written) throw IllegalStateException("image not written: $output")
    }

    private fun cropBitmap(original: Bitmap): Bitmap {
        val aspectX = intent.getIntExtra("aspectX", 0)
        val aspectY = intent.getIntExtra("aspectY", 0)
        var width = original.width
        var height = original.height
        // If either ratio extra is zero or missing, the whole image is kept.
        if (aspectX > 0 && aspectY > 0) {
            // Keeps the full dimension that fits and shrinks the other. For a 4000x3000 image at
            // 1:1, 4000 > 3000, so width becomes 3000, left becomes 500 and top becomes 0.
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY
            } else {
                height = width * aspectY / aspectX
            }
        }
        val left = (original.width - width) / 2
        val top = (original.height - height) / 2
        val outputX = intent.getIntExtra("outputX", 0)
        val outputY = intent.getIntExtra("outputY", 0)
        // Scaling needs both output sizes to be positive. Otherwise the bitmap is exactly the size
        // of the cropped area.
        val scale = intent.getBooleanExtra("scale", false) && outputX > 0 && outputY > 0
        val targetWidth = if (scale) outputX else width
        val targetHeight = if (scale) outputY else height

        val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val target = RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat())
        // The white fill goes down first, and the oval clip then limits the image to the inside,
        // so the corners stay white.
        if (intent.getSerializableExtra("shape") == CropShape.OVAL) {
            canvas.drawColor(Color.WHITE)
            canvas.clipPath(Path().apply { addOval(target, Path.Direction.CW) })
        }
        // The source rectangle is stretched separately in each direction to fill target. The
        // filter flag smooths the scaling.
        canvas.drawBitmap(original, Rect(left, top, left + width, top + height), target, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
