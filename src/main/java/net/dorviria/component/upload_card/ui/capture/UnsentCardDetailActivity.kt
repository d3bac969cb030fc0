package net.dorviria.component.upload_card.ui.capture

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import app.view.UiUtils
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.datasource.sqlite.PhotoData
import net.eightapp.R

/**
 * Shows a card photo that was taken (for example during sequential scanning) but is not sent yet: the front of
 * the card, and its back when the card was shot double-sided. The photo comes as the PhotoData extra
 * "RECEIVE_KEY_PHOTO_DATA" (NavigationIntents.MemoIntents.getUnsentCardDetailIntent); without it the screen
 * closes. Up closes the screen.
 */
class UnsentCardDetailActivity : EightBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsent_card_detail)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.unsent_card_detail_title)

        val photo = intent.getParcelableExtra<PhotoData>(RECEIVE_KEY_PHOTO_DATA)
        if (photo == null) {
            finish()
            return
        }
        showPhoto(findViewById(R.id.front_card_image), photo.frontPath)
        val backImage = findViewById<ImageView>(R.id.back_card_image)
        val backPath = photo.backPath
        if (photo.isDoubleSide && backPath != null) {
            showPhoto(backImage, backPath)
        } else {
            backImage.visibility = View.GONE
        }
    }

    /**
     * Decodes the photo file at a quarter of its width and height, enough to look at and light on memory; a file
     * that cannot be decoded leaves the view empty.
     */
    private fun showPhoto(view: ImageView, path: String) {
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        view.setImageBitmap(BitmapFactory.decodeFile(path, options))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val RECEIVE_KEY_PHOTO_DATA = "RECEIVE_KEY_PHOTO_DATA"
    }
}
