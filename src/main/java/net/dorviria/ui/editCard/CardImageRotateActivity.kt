/*
 * Lets the user turn one side of a card image in quarter turns and sends the final angle to the
 * server. onCreate must inject the dependencies first. It then picks the image source from the
 * card kind and loads the side's URL. The rotate button only turns the ImageView; the image itself
 * is never modified on the device. angle is the one piece of shared state: it is kept across
 * recreation and read by save. save chooses between two API calls based on the card kind.
 */
package net.dorviria.ui.editCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import api.CardImageRotateApi
import api.client.ApiProvider
import app.image.glide.ImageLoader2
import app.image.glide.ResourceImageCallback
import app.model4.CardSide
import app.model4.ImageFilter
import app.model4.ImageSize
import app.profile.card.CardImageUrlSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.eightapp.R

/**
 * Shows one side of a card's image and turns it a quarter turn per tap of the rotate button; the
 * done button stores the turn on the server and answers RESULT_OK, after which the card edit screen
 * loads the image again. Nothing is sent while the image is not turned.
 */
class CardImageRotateActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * get() is called only when saving, not while the screen is being set up.
     */
    lateinit var cardImageRotateApi: ApiProvider<CardImageRotateApi>
    lateinit var imageLoader: ImageLoader2

    private lateinit var imageView: ImageView
    private lateinit var doneButton: Button
    /**
     * Degrees clockwise as View.rotation applies them, always one of 0, 90, 180 or 270.
     */
    private var angle = 0

    /**
     * These four values are read from extras that only newIntent writes. If the screen is started
     * any other way, the casts throw; a missing id reads as 0.
     */
    private val side: CardSide by lazy { intent.getSerializableExtra(RECEIVE_KEY_TARGET) as CardSide }
    private val cardKind: Card.CardKind by lazy { intent.getSerializableExtra(RECEIVE_KEY_CARD_KIND) as Card.CardKind }
    private val cardId: Long by lazy { intent.getLongExtra(RECEIVE_KEY_CARD_ID, 0L) }
    private val personId: Long by lazy { intent.getLongExtra(RECEIVE_KEY_PERSON_ID, 0L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before imageLoader and cardImageRotateApi are read, because a lateinit
        // read before assignment throws.
        injectFromAppComponent()
        setContentView(R.layout.activity_card_image_rotate)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        imageView = findViewById(R.id.card_image_rotate_image)
        doneButton = findViewById(R.id.card_image_rotate_done)
        // The turn is restored after recreation and applied to the view even before the image has
        // loaded.
        angle = savedInstanceState?.getInt(STATE_ANGLE) ?: 0
        imageView.rotation = angle.toFloat()

        // A Profile card uses the source that takes no person; every other kind is looked up under
        // personId.
        val source = if (cardKind == Card.CardKind.Profile) {
            CardImageUrlSource.MyCardImageSource
        } else {
            CardImageUrlSource.PersonalCardSourceFriend(PersonId(personId))
        }
        val url = source.cardUrl(CardId(cardId), side, ImageSize.LARGE, ImageFilter.NONE, side == CardSide.FRONT).url
        imageLoader.loadCached(
            url,
            ResourceImageCallback(R.drawable.no_image_bc_network, imageView, R.drawable.no_image_bc_network),
            true
        )

        findViewById<Button>(R.id.card_image_rotate_button).setOnClickListener {
            // The turn wraps around: from 270, (270 + 90) % 360 = 0, so four taps bring the image
            // back unturned and save then sends nothing.
            angle = (angle + 90) % 360
            imageView.rotation = angle.toFloat()
        }
        doneButton.setOnClickListener { save() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the turn across recreation so the value sent matches what the user sees.
        outState.putInt(STATE_ANGLE, angle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending rotate request so its callbacks do not run on a destroyed activity.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        // Without a setResult call the caller gets RESULT_CANCELED, so the image is not loaded
        // again.
        if (angle == 0) {
            finish()
            return
        }
        // Disabled until the server answers, so the turn is sent only once.
        doneButton.isEnabled = false
        val api = cardImageRotateApi.get()
        val request = if (cardKind == Card.CardKind.Profile) {
            // The angle is the total turn from the image as it was loaded, not the last step.
            api.rotateMyCardImage(cardId, side.value, angle)
        } else {
            api.rotatePersonalCardImage(cardId, side.value, angle)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                // angle is kept, so tapping done again retries with the same turn.
                doneButton.isEnabled = true
                Toast.makeText(this, R.string.v8_toast_error_server_error_string, Toast.LENGTH_SHORT).show()
            })
            .autoDispose()
    }

    companion object {
        private const val RECEIVE_KEY_TARGET = "RECEIVE_KEY_TARGET"
        private const val RECEIVE_KEY_CARD_KIND = "RECEIVE_KEY_CARD_KIND"
        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val STATE_ANGLE = "STATE_ANGLE"

        /**
         * JvmStatic lets Java callers call this as a static method on the class.
         */
        @JvmStatic
        fun newIntent(context: Context, target: CardSide, cardKind: Card.CardKind, cardId: Long, personId: Long): Intent =
            Intent(context, CardImageRotateActivity::class.java)
                .putExtra(RECEIVE_KEY_TARGET, target)
                .putExtra(RECEIVE_KEY_CARD_KIND, cardKind)
                .putExtra(RECEIVE_KEY_CARD_ID, cardId)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
    }
}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen a rotate use case over CardImageRotateApi and the graph's image loader.
 */
private fun CardImageRotateActivity.injectFromAppComponent() {
    // Both fields come from the shared component, which must already be set up when this screen
    // starts.
    val component = app.di.ComponentHolder.getComponent()
    cardImageRotateApi = component.api(CardImageRotateApi::class.java)
    imageLoader = component.eightImageLoader()
}
