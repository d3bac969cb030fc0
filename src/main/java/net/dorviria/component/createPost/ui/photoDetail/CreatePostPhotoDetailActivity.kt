package net.dorviria.component.createPost.ui.photoDetail

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import net.eightapp.R

/**
 * The photo attached to a post being written (CreatePostActivity.openPhotoDetail), shown whole.
 * Deleting it finishes with result code 1 (RESULT_FIRST_USER), on which the post composer drops
 * the attached image; going back keeps it.
 */
class CreatePostPhotoDetailActivity : AppCompatActivity() {

    private val photoUri: Uri by lazy { intent.getParcelableExtra<Uri>(RECEIVE_KEY_PHOTO_URI)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post_photo_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<ImageView>(R.id.photo).setImageURI(photoUri)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post_photo_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_create_post_photo_detail_delete -> {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
            true
        }
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"
    }
}
