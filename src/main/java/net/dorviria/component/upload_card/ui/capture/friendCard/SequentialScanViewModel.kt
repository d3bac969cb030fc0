/*
 * Drives a data-bound continuous card-scan screen. It keeps the shot mode (single or double
 * sided), the side to shoot next, the counter caption, the preview image and the visibility of the
 * controls as bindable properties. Shot mode and side start from a shoot-mode state store, and
 * each change is written back through a save use case and rebuilds the caption. A shutter press
 * locks the controls while the camera activity takes a picture. saveCardSide stores each image and
 * flips the side, and Rx subscriptions on the photo list keep the caption and preview in step
 * until dispose releases them.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import camera2.CameraControl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import observableproperty.bindable
import device.isTablet
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import app.navigation3.NavigationIntents
import net.dorviria.datasource.sqlite.Card.CardKind
import net.eightapp.BR
import net.eightapp.R
import app.upload.capture.CameraFacing
import app.upload.capture.CameraFacing.BACK
import app.upload.capture.CameraFacing.FRONT
import app.binding2.ObservableProperty
import app.upload.capture.ControlEnabler
import app.upload.capture.ScanSideMode
import app.photos.PhotoDataList
import app.view.PushMessagingService
import app.camera.CameraSideShootModeState
import app.camera.ShootModeStateStore
import stream.Streams
import app.card.capture.CardPhotoRepository
import app.card.capture.CardCaptureOperations

/**
 * ViewModel のデータバインディングのサイクルを監督する。
 * */
class SequentialScanViewModel(
    private val fragment: Fragment,
    cameraSideShootModeStateStore: ShootModeStateStore.ShootModeStateProvider,
    private val saveCameraSideShootModeStateUseCase: CardCaptureOperations.CaptureSideOperation,
   internal val photoDataStore: PhotoDataList,
    private val savePictureAsPhotoDataUseCase: CardPhotoRepository,
    internal val activityIntentResolver: NavigationIntents,
    private val coroutineScope: CoroutineScope,
    private val cardKind: CardKind,
    internal val airshipUtil: PushMessagingService
) : BaseObservable(), AutoDisposable {
  /**
   * Holds the three init subscriptions plus any passed to add; the dispose overrides release them.
   */
  private val disposables: AutoDisposeDelegate = AutoDisposeDelegate()
  private val contextHolder = lazy { fragment.requireContext() }
  /**
   * Handler() binds to the looper of the thread that builds this view model; sendMessageDelayed
   * posts onto it.
   */
  private val handler = Handler()

  /**
   * Starts false, so the shutter does nothing until something enables it. Each change is also
   * forwarded to the hosting activity when it implements ControlEnabler.
   */
  @get:Bindable
  var allControlEnabled: Boolean by ObservableProperty(
      initial = false, bindingId = BR.allControlEnabled
  ) { _, enabled ->
    (fragment.activity as? ControlEnabler)?.enableAllControl(enabled)
  }

  /**
   * While the back side is pending, switching mode only resets cardSide to FRONT, and cardSide's
   * own setter then saves the state and rebuilds the caption. Otherwise the state is saved here
   * directly.
   */
  @get:Bindable
  var shotMode: ScanSideMode by ObservableProperty(
      initial = cameraSideShootModeStateStore.getValue().shotMode, bindingId = BR.shotMode
  ) { _, new ->
    if (cardSide != FRONT) {
      cardSide = FRONT
    } else {
      saveCameraSideShootModeStateUseCase.execute(CameraSideShootModeState(new, cardSide))
      counterCaption = buildCounterCaption()
    }
  }

  /** FRONT を表面、BACK を裏面とする。 */
  @get:Bindable
  var cardSide: CameraFacing by ObservableProperty(
      initial = cameraSideShootModeStateStore.getValue().cardSide, bindingId = BR.cardSide
  ) { _, new ->
    saveCameraSideShootModeStateUseCase.execute(CameraSideShootModeState(shotMode, new))
    counterCaption = buildCounterCaption()
  }

  /**
   * Set to GONE once a side is stored, and back to VISIBLE when the photo list empties.
   */
  @get:Bindable
  var closeButtonVisibility: Int by bindable(
      initialValue = View.VISIBLE, fieldId = BR.closeButtonVisibility
  )

  @get:Bindable
  var navigationImageVisibility: Int by bindable(
      initialValue = View.VISIBLE, fieldId = BR.navigationImageVisibility
  )

  /**
   * Null when the fragment has no activity or the activity is not a CameraControl; the camera
   * calls are then skipped.
   */
  val cameraActivity: CameraControl?
    get() = fragment.activity as? CameraControl

  /**
   * First read happens during construction, because counterCaption's initial value builds a
   * caption, so the fragment must already have a context then.
   */
  val context: Context
    get() = contextHolder.value

  // プロパティの変更によって依存値を更新
  @get:Bindable
  var counterCaption: String by bindable(
      initialValue = buildCounterCaption(), fieldId = BR.counterCaption
  )

  /**
   * Set from each cropped card; cleared when the photo list becomes empty.
   */
  @get:Bindable
  var previewBitmap: Drawable? by bindable(
      initialValue = null, fieldId = BR.previewBitmap
  )

  /**
   * Numbers the card being shot: the photo count plus one, minus one while the back is pending,
   * since that card's row is already stored. For example, 2 photos with side FRONT give 3, and 3
   * photos with side BACK also give 3.
   */
  fun buildCounterCaption(): String {
    val displayedCardCount = photoDataStore.size
        .let { if (cardSide == BACK) it - 1 else it }
        .let { it + 1 }
        .run {
          // extract to extension function?
          val tabletMode = context.isTablet()
          // Tablets show the bare number; phones get an English ordinal suffix.
          if (tabletMode) {
            toString()
          } else {
            val suffix = "th"
            val suffix1 = "st"
            val suffix2 = "nd"
            val suffix3 = "rd"
            val one = this.mod10()
            val two = this.mod100()
            when {
              // The mod 100 checks keep 11, 12 and 13 on "th": 11 gives 11th, 21 gives 21st, 112
              // gives 112th, and 23 gives 23rd.
              two != 11 && one == 1 -> toString() + suffix1
              two != 12 && one == 2 -> toString() + suffix2
              two != 13 && one == 3 -> toString() + suffix3
              else -> toString() + suffix
            }
          }
        }
    // Single mode shows only the count; double mode adds the localized side label.
    return if (shotMode == ScanSideMode.SINGLE) {
      context.getString(R.string.v8_manual_scan_number_of_cards, displayedCardCount)
    } else {
      val sideText = when (cardSide) {
        FRONT -> {
          context.getString(R.string.v8_manual_scan_card_side_front)
        }

        BACK -> {
          context.getString(R.string.v8_manual_scan_card_side_back)
        }
      }
      context.getString(
          R.string.v8_manual_scan_number_of_cards_and_side, displayedCardCount, sideText
      )
    }
  }


  // when people touches the shutter button.
  suspend fun onShutterButtonClick() {
    // Presses are ignored while the controls are locked.
    if (!allControlEnabled) {
      return
    }
    try {
      // Locked before takePicture so repeated taps are dropped. The finally block reopens the
      // controls whether or not takePicture threw.
      allControlEnabled = false
      cameraActivity?.takePicture()
    } catch (exception: Throwable) {
      // A failure is reported to Crashlytics and shown as a short toast instead of propagating out
      // of the coroutine.
      FirebaseCrashlytics.getInstance().recordException(exception)
      Toast.makeText(context, R.string.v8_bizcard_snap_alert_take_picture_error_text, Toast.LENGTH_SHORT).show()
    } finally {
      allControlEnabled = true
    }
  }

  /** The single / both sides labels and the swipes: picks the shot mode (saved by its setter). */
  fun changeShootMode(mode: ScanSideMode) {
    shotMode = mode
  }

  /**
   * Stores the image cut out of the latest shot: a single-sided card, or the front of a
   * double-sided one (the next shot is then its back), or that back, which completes the row saved
   * for the front. The preview restarts for the next shot.
   */
  suspend fun saveCardSide(imagePath: String) {
    // SINGLE is checked first, so cardSide matters only in double mode, where it chooses between a
    // new row and a back image.
    when {
      shotMode == ScanSideMode.SINGLE -> savePictureAsPhotoDataUseCase.subscribeCapture(
          cardKind, CardPhotoRepository.CaptureSideSetting.SINGLE, imagePath, app.sqlite.CaptureMode.CONTINUOUS_SHOT
      )
      cardSide == FRONT -> {
        savePictureAsPhotoDataUseCase.subscribeCapture(
            cardKind, CardPhotoRepository.CaptureSideSetting.DOUBLE, imagePath, app.sqlite.CaptureMode.CONTINUOUS_SHOT
        )
        // The BACK setter saves the state and rebuilds the caption, so the next shot is numbered
        // as the same card.
        cardSide = BACK
      }
      else -> {
        // The back attaches to the most recent photo row. If the list is empty, nothing is stored,
        // but the side still returns to FRONT.
        photoDataStore.lastOrNull()?.let { front ->
          kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            savePictureAsPhotoDataUseCase.saveBackImage(front.photoId, imagePath)
          }
        }
        cardSide = FRONT
      }
    }
    // Hidden once any side is stored; the init subscription shows it again when the list empties.
    closeButtonVisibility = View.GONE
    cameraActivity?.startPreview()
  }

  /** The camera's report after a shot was handled: the controls take the next shot. */
  fun onBizCardSaved(saved: Boolean) {
    allControlEnabled = true
  }

  /** The card just cut out of the shot becomes the preview button's image. */
  fun onCardImageCropped(image: android.graphics.Bitmap) {
    previewBitmap = android.graphics.drawable.BitmapDrawable(context.resources, image)
  }

  /** The scan guide image fades out [delayMillis] after the screen shows. */
  fun sendMessageDelayed(delayMillis: Long) {
    // Runs on the handler's looper after the delay.
    handler.postDelayed({ navigationImageVisibility = View.GONE }, delayMillis)
  }

  init {
    disposables.add(
            cameraSideShootModeStateStore.observeChanges()
                .subscribe {
                  // Any change in the stored mode or side refreshes every binding with
                  // notifyChange rather than a single field.
                  notifyChange()
                }
        )
    // Rebuilds the caption on each photo list change that passes the Streams.Photos operator.
    disposables.add(
        photoDataStore.changes()
            .compose(Streams.Photos.Operator())
            .map { buildCounterCaption() }
            .subscribe { counterCaption = it }
    )
    // When the list reaches zero while a preview is shown, the preview is cleared and the close
    // button returns.
    disposables.add(
        photoDataStore.changes()
            .compose(Streams.Photos.Operator())
            .map { photoDataStore.size }
            .filter { it == 0 && previewBitmap != null }
            .subscribe { previewBitmap = null; closeButtonVisibility = View.VISIBLE }
    )
  }

  /**
   * Lets callers tie their own subscriptions to this view model's disposal.
   */
  override fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun add(disposable: Disposable, tag: String?) {
    disposables.add(disposable, tag)
  }

  companion object {
    /**
     * Showing applies at once. Any other value fades the view from opaque to transparent over 2500
     * ms, linearly, and sets the visibility only when the fade ends. An unchanged value does
     * nothing.
     */
    @BindingAdapter("animatedVisibility")
    @JvmStatic
    fun setAnimatedVisibility(
        imageView: ImageView, visibility: Int
    ) {
      if (imageView.visibility != visibility) {
        if (visibility == View.VISIBLE) {
          imageView.visibility = View.VISIBLE
        } else {
          AlphaAnimation(1.0f, 0.toFloat()).apply {
            duration = 2500
            interpolator = LinearInterpolator()
            setAnimationListener(SetImageVisibilityOnEndListener(imageView, visibility))
          }.also {
            imageView.startAnimation(it)
          }
        }
      }
    }
  }

  override fun dispose() {
    disposables.dispose(null)
  }

  override fun dispose(tag: String?) {
    disposables.dispose(tag)
  }
}

// 10 で割った余り
private fun Int.mod10(): Int {
  return this % 10
}

// 100 で割った余り
private fun Int.mod100(): Int {
  return this % 100
}
