/*
 * Shows the user's profile icon as a circle crop and keeps it current from a bitmap store. The
 * camera and camera roll buttons log an action code, then add an EditMyIconFragment with the
 * matching action. The store drives every redraw: its current value is shown first, then each
 * change is rendered on the main thread. The subscription lives until onDestroy disposes it.
 */
package net.dorviria.component.myPage.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.support.DaggerAppCompatActivity
import display.DisplayUnits
import javax.inject.Inject
import useroption.BitmapStream
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.fragments.EditMyIconFragment
import net.dorviria.common.ui.fragments.EditMyIconFragment.Companion.Action
import core.option.None
import core.option.Option
import core.option.Some
import app.chat.roomlist.ImageLoadUseCase
import app.domain.usecase.ImageUploader
import net.dorviria.circlecrop.CircleCropTransformation

class MyIconActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var myProfileIconStore: BitmapStream

    @Inject lateinit var activityIntentResolver: NavigationIntents

    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var updateProfilePhotoUseCase: ImageUploader

    @Inject lateinit var reloadMyProfileIconUseCase: ImageLoadUseCase

    /**
     * Lazy lookups resolve on first use, so they must not be touched before setContentView in
     * onCreate.
     */
    private val iconView by lazy { findViewById<PhotoView>(R.id.icon) }
    private val cameraButton by lazy { findViewById<TextView>(R.id.camera_text) }
    private val cameraRollButton by lazy { findViewById<TextView>(R.id.camera_roll_text) }
    private val closeButton by lazy { findViewById<ImageView>(R.id.close_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_icon)

        closeButton.setOnClickListener { finish() }
        cameraRollButton.setOnClickListener { onSelectPhotoClick() }
        cameraButton.setOnClickListener { onCameraClick() }
        // startWithItem emits the stored value first, so the icon draws at once instead of waiting
        // for the first change.
        myProfileIconStore.observeChanges().startWithItem(myProfileIconStore.getValue())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // an upload resets the icon off the main thread
            .subscribe { iconState -> onIconStateChanged(iconState) }.autoDispose()
    }

    /**
     * Disposes the icon-store subscription so no later emission redraws into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.dispose()
    }

    private fun onSelectPhotoClick() {
        actionLogger.logIntCode(999005201)
        pickIconPhoto(Action.SELECT_PHOTO_IMAGE)
    }

    private fun onCameraClick() {
        actionLogger.logIntCode(999005202)
        pickIconPhoto(Action.OPEN_CAMERA)
    }


    /**
     * None loads the grey placeholder drawable and Some loads the stored bitmap; both go through
     * the same circle-crop transformation before Glide puts them into iconView.
     */
    private fun onIconStateChanged(iconState: Option<Bitmap>) {
        val request = when (iconState) {
            None -> Glide.with(this).asBitmap().load(R.drawable.icon_user_no_image_lightgray_300)
            is Some -> Glide.with(this).asBitmap().load(iconState.value)
        }
        request.transform(CircleCropTransformation(DisplayUnits.dipToPixelsFloat(this, 1), 2)).into(iconView)
    }

    /**
     * The fragment is added with an empty tag and no container view; the returned commit id is
     * ignored by both callers.
     */
    private fun pickIconPhoto(action: Action): Int {
        return supportFragmentManager.beginTransaction()
                .add(EditMyIconFragment.newInstance(action), "")
                .commit()
    }

    companion object
}
